/*
 * Wraps a Context and a boolean flag and offers package manager lookups of package info and
 * application info by package name.
 */
package androidx.emoji2.text;

import android.content.Context;

/**
 * Holds the application context (OooOOO) handed to the modules built from it.
 */
public final class uff82uffa9uff97uffb0uffa3uffacuffa3uffcfuffc2uffc2 {
    /**
     * Null when built with the no-argument constructor; both lookups then throw
     * NullPointerException.
     */
    public Context OooOOO;
    public boolean flag;

    public uff82uffa9uff97uffb0uffa3uffacuffa3uffcfuffc2uffc2() {
    }

    public uff82uffa9uff97uffb0uffa3uffacuffa3uffcfuffc2uffc2(Context context, boolean flag) {
        this.OooOOO = context;
        this.flag = flag;
    }

    public final android.content.pm.PackageInfo getPackageInfo(int flags, String packageName)
            throws android.content.pm.PackageManager.NameNotFoundException {
        // The argument order is the reverse of PackageManager's, with flags first; an unknown
        // package throws NameNotFoundException to the caller.
        return OooOOO.getPackageManager().getPackageInfo(packageName, flags);
    }

    public final android.content.pm.ApplicationInfo getApplicationInfo(int flags, String packageName)
            throws android.content.pm.PackageManager.NameNotFoundException {
        return OooOOO.getPackageManager().getApplicationInfo(packageName, flags);
    }
}
