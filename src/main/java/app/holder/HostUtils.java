package app.holder;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Arrays;

/** Host checks used by the connection manager. */
public final class HostUtils {
    private HostUtils() {
    }

    // Instant apps cannot show resolution notifications.
    public static boolean isPlatformSupported(Context context) {
        PackageManager pm = context.getPackageManager();
        return android.os.Build.VERSION.SDK_INT >= 26 && pm.isInstantApp();
    }

    public static String formatArgs(Object[] args) {
        return Arrays.toString(args);
    }
}
