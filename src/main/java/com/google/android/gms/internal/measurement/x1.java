package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Measurement flag holder; flags keep their default values. */
public final class x1 {
    public static final Supplier<x1> OooOOOO = x1::new;
}
