package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Measurement flag holder; flags keep their default values. */
public final class o2 {
    public static final Supplier<o2> OooOOOO = o2::new;
}
