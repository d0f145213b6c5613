package com.google.android.gms.internal.ads;

/** Video options parcel of the ads settings. */
public interface p9 {
}
