package com.google.android.gms.internal.ads;

/** An ad manager's metadata listener (remote interface). */
public interface o6 {
}
