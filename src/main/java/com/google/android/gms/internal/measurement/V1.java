package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Measurement flag holder; flags keep their default values. */
public final class V1 {
    public static final Supplier<V1> OooOOOO = V1::new;
}
