package com.google.ads.mediation;

import android.os.Bundle;

import com.google.android.gms.internal.ads.l7;
import com.google.android.gms.internal.ads.sm;

import java.util.ArrayList;

/**
 * These are mapped ad fields. The two booleans decide whether clicks and impressions are forwarded
 * when the receiver has no w7.
 */
public final class uff82uffb7uff80uffb6uff9auffc3uffc2uff93uffb0 {
    public String OooO;
    public String OooO00o;
    public ArrayList OooO0O0;
    public String OooO0OO;
    public l7 OooO0Oo;
    public String OooO0o;
    public String OooO0o0;
    public Double OooO0oO;
    public String OooO0oo;
    public sm OooOO0;
    public Object OooOO0O;
    public Bundle OooOO0o;
    // Whether the ad handles its own clicks.
    public boolean OooOOO;
    // Whether the ad records its own impressions.
    public boolean OooOOO0;
}
