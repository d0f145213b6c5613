package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Measurement flag holder; flags keep their default values. */
public final class u2 {
    public static final Supplier<u2> OooOOOO = u2::new;
}
