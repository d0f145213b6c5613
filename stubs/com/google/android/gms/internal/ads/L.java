// Stand-in for Play services measurement's engagement timer: the tracker, its expiry task and the two marks.
package com.google.android.gms.internal.ads;

public final class L {
    public Object OooOOo0;
    public Object OooOOOo;
    public long OooOOOO;
    public long OooOOO;
}
