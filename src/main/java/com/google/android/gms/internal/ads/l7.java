package com.google.android.gms.internal.ads;

/** An image of a native ad (NativeAd.Image). */
public abstract class l7 {
}
