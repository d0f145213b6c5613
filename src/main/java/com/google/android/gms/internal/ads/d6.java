package com.google.android.gms.internal.ads;

/** One ads flag with its built-in default (no server flags in this build). */
public final class d6 {
    private final Object defaultValue;

    public d6(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object OooOo00() {
        return defaultValue;
    }
}
