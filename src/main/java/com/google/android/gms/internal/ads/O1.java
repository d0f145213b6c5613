package com.google.android.gms.internal.ads;

/** A request's headers could not be built (Volley's AuthFailureError). */
public class O1 extends d2 {
    public O1(String message) {
        super(message);
    }
}
