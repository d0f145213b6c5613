package com.google.android.gms.internal.measurement;

/** Measurement flag holder; flags keep their default values. */
public final class F1 {
    public static final MeasurementFlag OooO00o = new MeasurementFlag(false);
    public static final MeasurementFlag OooO0O0 = new MeasurementFlag(false);
    public static final MeasurementFlag OooO0OO = new MeasurementFlag(false);
}
