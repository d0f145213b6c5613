package com.google.android.gms.internal.ads;

/** Holds the supplier of a pending ad future. */
public final class ue {
    public YB OoooO;
}
