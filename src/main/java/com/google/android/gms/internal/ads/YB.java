package com.google.android.gms.internal.ads;

/** Supplies a value on each call. */
public interface YB {
    Object OooO0oO();
}
