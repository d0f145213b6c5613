package com.google.android.gms.internal.ads;

/** A kinded value; kind 27 carries a signal result posted to the data bus. */
public final class q3 {
    public final int kind;
    public final Object value;

    public q3(int kind) {
        this(null, kind);
    }

    public q3(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }
}
