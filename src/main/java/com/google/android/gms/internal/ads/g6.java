package com.google.android.gms.internal.ads;

import android.content.Context;

/** Ads flags read on the click-through path. */
public final class g6 {
    public static final d6 o00OoO00 = new d6(Boolean.FALSE);
    public static final d6 o00Oo = new d6(Boolean.FALSE);

    private g6() {
    }

    /** Loads flag overrides; this build has none, so the defaults stand. */
    public static void OooO00o(Context context) {
    }
}
