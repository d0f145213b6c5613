package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Measurement flag holder; flags keep their default values. */
public final class z2 {
    public static final Supplier<z2> OooOOOO = z2::new;
}
