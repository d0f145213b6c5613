package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Measurement flag holder; flags keep their default values. */
public final class E1 {
    public static final Supplier<E1> OooOOOO = E1::new;
}
