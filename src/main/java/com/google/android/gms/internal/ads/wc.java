package com.google.android.gms.internal.ads;

/** A request's listener: OooO0O0 gets the response, OooO0OO the error. */
public class wc {
    public Object response;
    public d2 error;

    public void OooO0O0(Object response) {
        this.response = response;
    }

    public void OooO0OO(d2 error) {
        this.error = error;
    }
}
