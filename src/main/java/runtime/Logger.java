/*
 * Writes a failed task's throwable to logcat at error level under a caller-given tag.
 */
package runtime;

import android.util.Log;

public final class Logger {
    public static void log(String tag, Throwable th) {
        Log.e(tag, "Task failed", th);
    }
}
