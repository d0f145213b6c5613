package com.google.android.gms.internal.ads;

import android.view.View;

import java.util.Map;

/** The views of one native ad: its asset views by asset name and the ad view. */
public final class Ga {
    public Map<String, View> OooOOOO;
    public View OooOOO;
}
