package com.google.android.gms.internal.ads;

/** Flag holding the default error description of ads debug events. */
public final class B6 {
    public static final d6 OooO00o = new d6("");

    private B6() {
    }
}
