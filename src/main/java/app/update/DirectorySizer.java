/*
 * Measures disk use by walking a file tree and adding up the sizes of its files.
 */
package app.update;

import android.content.Context;

import java.io.File;

public final class DirectorySizer {
  public final Context context;

  /**
   * A directory adds only its children's sizes, not its own; a directory holding files of 10 and
   * 20 bytes and a subdirectory with one 5-byte file gives 35.
   */
  public static long directorySize(File file) {
    if (file.isDirectory()) {
      File[] files = file.listFiles();
      long total = 0L;
      // listFiles returns null when the directory cannot be read, so that directory counts as 0
      // bytes.
      if (files != null) {
        int i = 0;
        while (i < files.length) {
          total += directorySize(files[i]);
          i++;
        }
      }
      return total;
    }
    return file.length();
  }

  public DirectorySizer(Context context) {
    this.context = context;
  }
}
