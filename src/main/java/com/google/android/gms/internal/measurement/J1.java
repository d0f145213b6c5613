package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Measurement flag holder; flags keep their default values. */
public final class J1 {
    public static final Supplier<J1> OooOOOO = J1::new;
}
