package com.google.android.gms.internal.ads;

/** An ad loader unified native ad loaded listener (remote interface). */
public interface D8 {
}
