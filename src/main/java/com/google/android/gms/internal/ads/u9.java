package com.google.android.gms.internal.ads;

/** The mediation adapter's remote listener (binder proxy): ad opened, ad closed. */
public interface u9 {
    void OooOOOo();

    void OooO0OO();
}
