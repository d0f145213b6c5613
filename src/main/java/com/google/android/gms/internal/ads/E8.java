package com.google.android.gms.internal.ads;

/** A loaded full-screen ad, handed to the load callback when the service reports success. */
public abstract class E8 {
}
