/*
 * Reports root as soon as a file named su exists in any of four fixed binary directories, checked
 * in order.
 */
package settings;

import android.content.Context;

import java.io.File;

import app.messaging.CipherHelper;

/** Root detection behind the "blockRoot" setting. */
public final class RootChecker {
    public static CipherHelper cipher;

    public static boolean isRooted(Context context) {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/su/bin/"}) {
            // Only existence is checked.
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }
}
