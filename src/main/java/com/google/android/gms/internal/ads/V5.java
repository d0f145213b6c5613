package com.google.android.gms.internal.ads;

/** Network state reported with ad requests. */
public enum V5 {
    ENUM_UNKNOWN
}
