package com.google.android.gms.internal.measurement;

import app.prefs.AppContext;
import app.prefs.AppContext2;
import app.prefs.MeasurementManager;

// Static helpers shared by several callers; the measurement ones are below.
public final class uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3 {
    private uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3() {
    }

    // Upload controller work runs on the measurement worker only.
    public static void OooOo00(AppContext controller) {
        controller.getLogger().checkOnWorkerThread();
    }

    // The client's connection to the measurement service.
    public static MeasurementManager OooOOo0(AppContext2 core) {
        return core.getService();
    }
}
