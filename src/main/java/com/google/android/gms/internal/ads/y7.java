package com.google.android.gms.internal.ads;

/** An ad loader app install ad loaded listener (remote interface). */
public interface y7 {
}
