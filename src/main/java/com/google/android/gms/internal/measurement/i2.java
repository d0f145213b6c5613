package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Measurement flag holder; flags keep their default values. */
public final class i2 {
    public static final Supplier<i2> OooOOOO = i2::new;
}
