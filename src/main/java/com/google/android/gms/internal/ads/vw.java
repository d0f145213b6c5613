package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/** The pending results of one API connection: OooO00o pending results, OooO0O0 task sources. */
public final class vw {
    public final Map OooO00o = Collections.synchronizedMap(new WeakHashMap());
    public final Map OooO0O0 = Collections.synchronizedMap(new WeakHashMap());
}
