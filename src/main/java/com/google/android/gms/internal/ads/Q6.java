package com.google.android.gms.internal.ads;

/** Ads flags read by the SDK's main-thread handler. */
public final class Q6 {
    /** Whether handler crashes are reported. */
    public static final d6 OooO0O0 = new d6(Boolean.FALSE);
}
