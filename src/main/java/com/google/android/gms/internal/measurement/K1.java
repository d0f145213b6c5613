package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Measurement flag holder; flags keep their default values. */
public final class K1 {
    public static final Supplier<K1> OooOOOO = K1::new;
}
