package com.google.android.gms.internal.ads;

/** An ad loader ad manager banner loaded listener (remote interface). */
public interface E7 {
}
