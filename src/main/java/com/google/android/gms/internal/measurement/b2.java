package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Measurement flag holder; flags keep their default values. */
public final class b2 {
    public static final Supplier<b2> OooOOOO = b2::new;
}
