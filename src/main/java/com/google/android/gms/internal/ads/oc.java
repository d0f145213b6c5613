package com.google.android.gms.internal.ads;

import android.content.Context;

import ads.core.AdsLog;

/** Reports internal ads SDK exceptions; here they go to the log. */
public final class oc {
    /** Set once the SDK has an app context; crash reports need it. */
    public Context context;

    public void info(String where, Throwable t) {
        AdsLog.warn(where, t);
    }
}
