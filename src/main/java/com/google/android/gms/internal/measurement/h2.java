package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Measurement flag holder; flags keep their default values. */
public final class h2 {
    public static final Supplier<h2> OooOOOO = h2::new;
}
