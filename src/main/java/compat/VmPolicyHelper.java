package compat;

import android.os.StrictMode;

/**
 * StrictMode settings for binding Play services from API 31.
 */
public final class VmPolicyHelper {

    private VmPolicyHelper() {
    }

    public static StrictMode.VmPolicy.Builder configure(StrictMode.VmPolicy.Builder builder) {
        return builder.permitUnsafeIntentLaunch();
    }
}
