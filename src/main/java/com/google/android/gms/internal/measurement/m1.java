package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Measurement flag holder; flags keep their default values. */
public final class m1 {
    public static final Supplier<m1> OooOOOO = m1::new;
}
