package com.google.android.gms.internal.ads;

import android.os.Bundle;

import app.prefs.ActivityTracker;
import app.prefs.ListenerTask;

/** Play services measurement's engagement timer: the tracker, its hourly task, the start and the mark. */
public final class L {
    public Object OooOOo0;
    public Object OooOOOo;
    public long OooOOOO;
    public long OooOOO;

    // Records the engagement since the mark as "_e" with "_et": forced, or at least one second after
    // the start. On reset only the start moves (the screen event carried the time). True when recorded.
    public boolean OooO00o(long now, boolean force, boolean reset) {
        if (!force && now - OooOOO < 1000) {
            return false;
        }
        if (!reset) {
            Bundle params = new Bundle();
            params.putLong("_et", now - OooOOOO);
            OooOOOO = now;
            ((ActivityTracker) OooOOo0).getLocalFlags().logEvent(System.currentTimeMillis(), params, "auto", "_e");
        }
        OooOOO = now;
        // An engagement still going an hour later is recorded then.
        ((ListenerTask) OooOOOo).schedule(3600000L);
        return true;
    }
}
