package com.google.android.gms.internal.ads;

/** An ad loader custom-format ad loaded listener (remote interface). */
public interface C7 {
}
