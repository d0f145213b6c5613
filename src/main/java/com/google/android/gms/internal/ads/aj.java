package com.google.android.gms.internal.ads;

/** String splitter (Guava Splitter) holding its strategy. */
public final class aj {
    public final Object OooOOOO;
    public final int kind;

    public aj(Ds strategy, int kind) {
        this.OooOOOO = strategy;
        this.kind = kind;
    }
}
