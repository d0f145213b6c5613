package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.ExecutorService;

import ads.core.AdsLog;

/**
 * Two roles under one name: a parsed response (Volley's Response: result and cache entry), and
 * the signals' event reporter built by OooO00o.
 */
public final class fr {
    public final Object result;
    public final P1 cacheEntry;
    private final boolean reporting;

    public fr(Object result, P1 cacheEntry) {
        this(result, cacheEntry, false);
    }

    private fr(Object result, P1 cacheEntry, boolean reporting) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.reporting = reporting;
    }

    /** The reporter logs events only when signals reporting is enabled. */
    public static fr OooO00o(Context context, ExecutorService executor, boolean enabled) {
        return new fr(null, null, enabled);
    }

    /** Reports one signals event: its code, how long it took, and the error if there was one. */
    public final void OooO0Oo(int code, long elapsedMs, Exception error) {
        if (reporting) {
            AdsLog.debug("Signals event " + code + " after " + elapsedMs + " ms", error);
        }
    }
}
