package com.google.android.gms.internal.ads;

/** Kind 15: the ads client bound to the executor its calls run on. */
public final class i9 {
    public final int kind;
    public final uc executor;
    public final Object client;

    public i9(int kind, uc executor, Object client) {
        this.kind = kind;
        this.executor = executor;
        this.client = client;
    }
}
