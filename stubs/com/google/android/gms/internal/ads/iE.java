// Stand-in for Play services' UPDATE_DEVICE_STATS permission check used before scheduling a job as another package.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.pm.PackageManager;

public final class iE {
    public static int OooO00o(Context context) {
        return context.checkCallingOrSelfPermission("android.permission.UPDATE_DEVICE_STATS") == PackageManager.PERMISSION_GRANTED ? 0 : -1;
    }
}
