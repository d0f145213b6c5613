package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Measurement flag holder; flags keep their default values. */
public final class D1 {
    public static final Supplier<D1> OooOOOO = D1::new;

    public static D1 OooO00o() {
        return OooOOOO.get();
    }
}
