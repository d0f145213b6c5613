package com.google.android.gms.internal.ads;

/** An ad loader native ad options (remote interface). */
public interface d7 {
}
