package com.google.android.gms.internal.ads;

/** An ad loader content ad loaded listener (remote interface). */
public interface G7 {
}
