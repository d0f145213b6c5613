package com.google.android.gms.internal.ads;

/** Listener of a rewarded-video ad loader. */
public interface i7 {
}
