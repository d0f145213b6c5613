/*
 * Looks up the Play services package and returns a status code: 1 when missing, 2 when below
 * minVersion, 3 when disabled.
 */
package app.availability;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Checks whether Play services is installed, new enough and enabled; 0 means usable.
 */
public class AvailabilityChecker {

    public int checkAvailability(Context context, int minVersion) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        // Checked before the enabled state, so an old and disabled package reports 2; versionCode
        // 1000 with minVersion 2000 gives 2.
        if (info.versionCode < minVersion) {
            return 2;
        }
        // A null applicationInfo counts as enabled.
        if (info.applicationInfo != null && !info.applicationInfo.enabled) {
            return 3;
        }
        return 0;
    }
}
