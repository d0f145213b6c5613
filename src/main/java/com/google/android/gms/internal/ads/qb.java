package com.google.android.gms.internal.ads;

/** A rewarded ad's reward item. */
public interface qb {
}
