package com.google.android.gms.internal.ads;

/** Video options of an ad request: start muted, custom controls, click to expand. */
public final class UD {
    public boolean OooO00o = true;
    public boolean OooO0O0;
    public boolean OooO0OO;
}
