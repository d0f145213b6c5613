package com.google.android.gms.internal.ads;

/** A rewarded ad's metadata listener (remote interface). */
public interface wb {
}
