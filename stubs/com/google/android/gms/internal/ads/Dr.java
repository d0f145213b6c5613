// Stand-in for the Mobile Ads SDK's cache of downloaded signals programs (pcam): metadata in preferences, files under app_pccache.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.io.File;

public final class Dr {
    /** All checks share one lock, as they share the cache folder. */
    public static final Object OooOOoo = new Object();

    private final Context context;
    private final W3 settings;

    public Dr(Context context, W3 settings, Object callback, boolean debug) {
        this.context = context;
        this.settings = settings;
    }

    /** The metadata of the installed program of this type; null when none was downloaded. */
    public a4 OooO0oO(int type) {
        String folder = context.getSharedPreferences("pcvmspf", 0).getString("FBAMTD" + type, null);
        return folder == null ? null : new a4(folder);
    }

    public File OooO0Oo(String folder) {
        return new File(context.getDir("pccache", 0), folder);
    }

    /** Reports a check's outcome code with the time since it started. */
    public void OooO0o(int code, long start) {
        settings.reporter.OooO0Oo(code, System.currentTimeMillis() - start, null);
    }
}
