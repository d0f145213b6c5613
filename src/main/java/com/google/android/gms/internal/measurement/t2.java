package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Measurement flag holder; flags keep their default values. */
public final class t2 {
    public static final Supplier<t2> OooOOOO = t2::new;
}
