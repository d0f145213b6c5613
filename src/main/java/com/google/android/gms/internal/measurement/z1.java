package com.google.android.gms.internal.measurement;

/** Measurement flag values; each keeps its default. */
public final class z1 {
    public static final MeasurementFlag OooO0O0 = new MeasurementFlag(false);
    public static final MeasurementFlag OooO00o = new MeasurementFlag(false);
}
