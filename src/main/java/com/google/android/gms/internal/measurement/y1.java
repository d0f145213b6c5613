package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Measurement flag holder; flags keep their default values. */
public final class y1 {
    public static final Supplier<y1> OooOOOO = y1::new;
}
