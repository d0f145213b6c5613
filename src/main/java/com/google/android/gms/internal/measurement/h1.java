package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Measurement flag holder; flags keep their default values. */
public final class h1 {
    public static final Supplier<h1> OooOOOO = h1::new;
}
