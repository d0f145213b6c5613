package com.google.android.gms.internal.ads;

/**
 * Holds an int limit.
 */
public final class p2 {
    public final int value;

    public p2(int value) {
        this.value = value;
    }
}
