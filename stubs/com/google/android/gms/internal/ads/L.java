// Stand-in for Play services measurement's engagement timer: the tracker, its expiry task and the two marks.
package com.google.android.gms.internal.ads;

public final class L {
    public Object OooOOo0;
    public Object OooOOOo;
    public long OooOOOO;
    public long OooOOO;

    // Records the engagement since the mark: forced, or at least one second; true when recorded.
    public boolean OooO00o(long now, boolean force, boolean reset) {
        if (!force && now - OooOOOO < 1000) {
            return false;
        }
        OooOOOO = now;
        return true;
    }
}
