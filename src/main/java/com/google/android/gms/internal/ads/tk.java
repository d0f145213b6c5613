package com.google.android.gms.internal.ads;

/** Callback handed to the ads service; kind 2 is the ad inspector's close callback. */
public final class tk {
    public final int kind;

    public tk(int kind) {
        this.kind = kind;
    }
}
