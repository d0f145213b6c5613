package com.google.android.gms.internal.ads;

/** IOfflineUtilsCreator's stub side; its loader reads only this field. */
public final class qa {
    public static int OooOOO;
}
