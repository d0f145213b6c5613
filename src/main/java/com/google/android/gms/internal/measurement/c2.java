package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Measurement flag holder; flags keep their default values. */
public final class c2 {
    public static final Supplier<c2> OooOOOO = c2::new;
}
