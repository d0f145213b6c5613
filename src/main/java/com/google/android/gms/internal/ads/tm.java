package com.google.android.gms.internal.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * What an ad request builder has collected (read into AdSnapshot). OooOO0 holds the network extras
 * bundles by adapter class name; OooO0Oo is the request agent.
 */
public final class tm {
    public final HashSet OooO00o = new HashSet();
    public final HashMap OooO0O0 = new HashMap();
    public final ArrayList OooO0OO = new ArrayList();
    public String OooO0Oo;
    public int OooO0o0 = -1;
    public boolean OooO0o;
    public int OooO0oO = -1;
    public final Bundle OooO0oo = new Bundle();
    public final HashSet OooO = new HashSet();
    public final Bundle OooOO0 = new Bundle();
    public final HashSet OooOO0O = new HashSet();
    public String OooOO0o;
}
