package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

import ads.core.AdsLog;

/** Loads the query info generator from the ads module. */
public final class Fa {
    private Fa() {
    }

    /** Returns null when the ads module is not installed; callers log and give up. */
    public static dc OooO0OO(Context context) {
        try {
            return (dc) DynamiteModule.load(context, DynamiteModule.PREFER_REMOTE,
                    "com.google.android.gms.ads.dynamite").instantiate(
                    "com.google.android.gms.ads.internal.query.QueryInfoGeneratorCreatorImpl");
        } catch (Exception e) {
            AdsLog.warn("Unable to load the query info generator.", e);
            return null;
        }
    }
}
