package com.google.android.gms.internal.ads;

import ads.core.AdsLog;

/** Reports internal ads SDK exceptions; here they go to the log. */
public final class oc {
    public void info(String where, Throwable t) {
        AdsLog.warn(where, t);
    }
}
