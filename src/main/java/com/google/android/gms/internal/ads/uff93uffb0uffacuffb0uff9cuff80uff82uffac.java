package com.google.android.gms.internal.ads;

/** Dynamite module selection: OooO00o local version, OooO0O0 remote version, OooO0OO choice (-1 local, 1 remote, 0 none). */
public final class uff93uffb0uffacuffb0uff9cuff80uff82uffac {
    public int OooO00o;
    public int OooO0O0;
    public int OooO0OO;
}
