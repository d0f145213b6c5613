package com.google.android.gms.internal.ads;

/** A failed network request (Volley's VolleyError). */
public class d2 extends Exception {
    public d2(String message) {
        super(message);
    }
}
