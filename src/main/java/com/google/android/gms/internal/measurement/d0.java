package com.google.android.gms.internal.measurement;

/** Open-helper configuration: OooO00o name, OooO0O0 unique flag, OooO0OO callback, OooO0Oo context. */
public final class d0 {
    public final Object OooO00o;
    public final boolean OooO0O0;
    public final Object OooO0OO;
    public final Object OooO0Oo;

    public d0(Object context, Object name, Object callback, boolean unique) {
        this.OooO0Oo = context;
        this.OooO00o = name;
        this.OooO0OO = callback;
        this.OooO0O0 = unique;
    }
}
