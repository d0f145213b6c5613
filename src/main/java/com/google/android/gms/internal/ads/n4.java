package com.google.android.gms.internal.ads;

/** Binder stub base of the app event listener; reading OooOOOO loads it. */
public abstract class n4 {
    public static int OooOOOO;
}
