package com.google.android.gms.internal.ads;

/** The settings manager the lite client is handed (remote interface). */
public interface w8 {
    void onInitialized(java.util.List statuses);
}
