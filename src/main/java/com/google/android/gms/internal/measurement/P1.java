package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Measurement flag holder; flags keep their default values. */
public final class P1 {
    public static final Supplier<P1> OooOOOO = P1::new;
}
