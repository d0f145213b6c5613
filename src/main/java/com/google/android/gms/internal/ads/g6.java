package com.google.android.gms.internal.ads;

import android.content.Context;

/** Ads flags read on the click-through path. */
public final class g6 {
    public static final d6 o00OoO00 = new d6(Boolean.FALSE);
    public static final d6 o00Oo = new d6(Boolean.FALSE);
    // The bidding signal cache (SignalCacheListener); on, as no server turns it on here.
    public static final d6 o0O000 = new d6(Boolean.TRUE);

    // Signal collector: event reporting, pcam use, local fallback, remote mode, pcam check in run(),
    // always start on the executor, pcam debug, view and dialog tracking, no forced remote signals.
    public static final d6 o000o0oO = new d6(Boolean.FALSE);
    public static final d6 o000o0Oo = new d6(Boolean.FALSE);
    public static final d6 o000o0oo = new d6(Boolean.TRUE);
    public static final d6 o000o0o = new d6(Boolean.FALSE);
    public static final d6 o00O0o = new d6(Boolean.TRUE);
    public static final d6 o00O0Ooo = new d6(Boolean.FALSE);
    public static final d6 o000o0o0 = new d6(Boolean.FALSE);
    public static final d6 o0OOoOo = new d6(Boolean.FALSE);
    public static final d6 o0OOoOo0 = new d6(Boolean.FALSE);
    public static final d6 o00000oO = new d6(Boolean.FALSE);

    // The shared request queue from RequestQueueFactory instead of one built by NetworkClient.
    public static final d6 o00Oo0oO = new d6(Boolean.FALSE);

    private g6() {
    }

    /** Loads flag overrides; this build has none, so the defaults stand. */
    public static void OooO00o(Context context) {
    }
}
