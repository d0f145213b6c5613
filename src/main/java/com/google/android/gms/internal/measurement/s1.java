package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Measurement flag holder; flags keep their default values. */
public final class s1 {
    public static final Supplier<s1> OooOOOO = s1::new;
}
