package com.google.android.gms.internal.ads;

/** An ad loader custom-format ad click listener (remote interface). */
public interface A7 {
}
