package com.google.android.gms.internal.ads;

/** A rewarded ad's paid-event listener (remote interface). */
public interface Eb {
}
