package com.google.android.gms.internal.ads;

/** A result callback: OooOOOo on success, OooOOo0 on failure. */
public interface Lu {
    void OooOOOo(Object result);

    void OooOOo0(Throwable error);
}
