package com.google.android.gms.internal.ads;

/** Debug gesture a user picked in the ads feedback dialog. */
public enum sk {
    NONE, SHAKE, FLICK
}
