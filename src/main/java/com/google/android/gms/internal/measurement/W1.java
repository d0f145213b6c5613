package com.google.android.gms.internal.measurement;

/** Measurement flag holder accessor; the flags keep their defaults. */
public final class W1 {
    public static void OooO00o() {
    }
    public static final java.util.function.Supplier<W1> OooOOOO = W1::new;
}
