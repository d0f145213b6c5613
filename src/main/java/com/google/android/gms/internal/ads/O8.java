// Measurement's raw-event bundler: collects one metadata's raw events and their row ids.
package com.google.android.gms.internal.ads;

import app.prefs.AppContext;

import com.google.android.gms.internal.measurement.n;
import com.google.android.gms.internal.measurement.v;

import java.util.ArrayList;

public final class O8 {
    // Events in one upload bundle, as at most the default bundle event count.
    private static final int MAX_EVENTS = 1000;

    public final AppContext controller;
    public Object OooO0O0;
    public Object OooO0OO;
    public Object OooO0Oo;

    public O8(AppContext controller) {
        this.controller = controller;
    }

    public final void OooO00o(v metadata) {
        this.OooO0O0 = metadata;
    }

    // Adds one raw event; false when the bundle is full.
    public final boolean OooO0O0(long rowId, n event) {
        if (OooO0Oo == null) {
            OooO0Oo = new ArrayList<>();
            OooO0OO = new ArrayList<>();
        }
        ((ArrayList) OooO0Oo).add(event);
        ((ArrayList) OooO0OO).add(rowId);
        return ((ArrayList) OooO0Oo).size() < MAX_EVENTS;
    }
}
