package com.google.android.gms.internal.measurement;

/** Measurement flag holder accessor; the flags keep their defaults. */
public final class l1 {
    public static final java.util.function.Supplier<l1> OooOOOO = l1::new;

    public static void OooO00o() {
    }
}
