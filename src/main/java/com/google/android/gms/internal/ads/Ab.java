package com.google.android.gms.internal.ads;

/** A rewarded ad's load and show callback (remote interface). */
public interface Ab {
    void onAdFailedToLoad(int errorCode);
}
