// Stand-in for the Mobile Ads SDK's remote signals, run from a downloaded program: none is on this machine, so they are the local ones, marked unavailable.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class i3 extends l3 {
    /** Whether the downloaded program runs these signals. */
    public boolean OooOooO;

    i3(Context context, String versionName, boolean forceRemote) {
        super(context, versionName, forceRemote);
    }

    public static i3 OooO(Context context, String versionName, boolean forceRemote, boolean reporting) {
        OooOo00(context, forceRemote);
        return new i3(context, versionName, forceRemote);
    }
}
