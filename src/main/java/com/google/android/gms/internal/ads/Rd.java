package com.google.android.gms.internal.ads;

/** A request's error listener (Volley's ErrorListener). */
public interface Rd {
    void OooO0o0(d2 error);
}
