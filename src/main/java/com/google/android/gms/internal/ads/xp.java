package com.google.android.gms.internal.ads;

import app.ui.Versioned;

/** Adapter-side mediation listener; OooOOOO is the remote listener (a u9) it forwards to. */
public class xp implements Versioned {
    public Object OooOOOO;
}
