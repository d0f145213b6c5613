package com.google.android.gms.internal.ads;

/** An ad loader native ad loaded listener (remote interface). */
public interface z8 {
}
