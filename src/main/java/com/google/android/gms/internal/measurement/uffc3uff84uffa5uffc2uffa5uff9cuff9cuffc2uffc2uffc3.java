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

    // A field's properties: its annotation type mapped to the value.
    public static java.util.HashMap OooOOO(Class type, Object value) {
        java.util.HashMap map = new java.util.HashMap();
        map.put(type, value);
        return map;
    }

    public static java.util.Map OooOOOO(java.util.HashMap map) {
        return java.util.Collections.unmodifiableMap(new java.util.HashMap(map));
    }

    // The stored sGTM eligibility number as the status the bundle carries.
    public static int OooO0O0(int stored) {
        return stored;
    }
}
