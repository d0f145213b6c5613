package com.google.android.gms.internal.ads;

/** An ad loader instream ad loaded listener (remote interface). */
public interface x7 {
}
