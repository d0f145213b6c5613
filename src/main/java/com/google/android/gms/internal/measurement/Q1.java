package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Measurement flag holder; flags keep their default values. */
public final class Q1 {
    public static final Supplier<Q1> OooOOOO = Q1::new;
}
