package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Measurement flag holder; flags keep their default values. */
public final class r1 {
    public static final Supplier<r1> OooOOOO = r1::new;
}
