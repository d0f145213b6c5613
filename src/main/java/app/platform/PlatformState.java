package app.platform;

import android.os.Build;

/** Device facts computed once per process. */
public final class PlatformState {
    public static Boolean automotive;
    public static Boolean isolated;

    private PlatformState() {
    }

    // The automotive feature flag exists from Android O on.
    public static boolean needsAutomotiveCheck() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
