package com.google.android.gms.internal.ads;

/** The signals a search ad view adds to its requests and clicks, once built in the background. */
public final class m3 {
    public final k3 signals;

    public m3(k3 signals) {
        this.signals = signals;
    }
}
