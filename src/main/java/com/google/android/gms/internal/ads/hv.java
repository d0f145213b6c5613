package com.google.android.gms.internal.ads;

/** A kinded message; kind 8 carries a failure message posted to the data bus. */
public final class hv {
    public final String message;
    public final int kind;

    public hv(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }
}
