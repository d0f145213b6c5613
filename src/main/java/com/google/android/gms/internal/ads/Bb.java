package com.google.android.gms.internal.ads;

/** A rewarded ad's video listener (remote interface). */
public interface Bb {
}
