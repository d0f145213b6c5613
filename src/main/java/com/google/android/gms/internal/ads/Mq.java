package com.google.android.gms.internal.ads;

/** Event dispatcher of the Open Measurement exposure timer; kind 1 is the exposure kind. */
public final class Mq {
    public final int kind;

    public Mq(int kind) {
        this.kind = kind;
    }
}
