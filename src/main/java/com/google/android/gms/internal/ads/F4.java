package com.google.android.gms.internal.ads;

/** An ad manager's ad-state callback (remote interface). */
public interface F4 {
}
