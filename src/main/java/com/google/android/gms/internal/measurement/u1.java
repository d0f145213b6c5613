package com.google.android.gms.internal.measurement;

/** Measurement flag holder; flags keep their default values. */
public final class u1 {
    public static final MeasurementFlag OooO0O0 = new MeasurementFlag(false);
    public static final MeasurementFlag OooO0OO = new MeasurementFlag(false);
    public static final MeasurementFlag OooO00o = new MeasurementFlag(false);
}
