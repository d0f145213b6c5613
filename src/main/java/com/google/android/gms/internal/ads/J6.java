package com.google.android.gms.internal.ads;

/** Verbose-logging flag of the ads SDK. */
public final class J6 {
    public static final d6 OooO00o = new d6(Boolean.FALSE);

    private J6() {
    }
}
