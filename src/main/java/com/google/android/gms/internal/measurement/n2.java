package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Measurement flag holder; flags keep their default values. */
public final class n2 {
    public static final Supplier<n2> OooOOOO = n2::new;
}
