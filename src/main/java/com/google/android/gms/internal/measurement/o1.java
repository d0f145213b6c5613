package com.google.android.gms.internal.measurement;

/** Measurement flag holder; flags keep their default values. */
public final class o1 {
    public static final MeasurementFlag o000oOoO = new MeasurementFlag(0L);
    public static final MeasurementFlag OoooO0O = new MeasurementFlag(0L);
    public static final MeasurementFlag OooOo0 = new MeasurementFlag(0L);
    public static final MeasurementFlag OoooO = new MeasurementFlag(0L);
    public static final MeasurementFlag OooO0OO = new MeasurementFlag(false);
    public static final MeasurementFlag OooOo00 = new MeasurementFlag(0L);
    public static final MeasurementFlag OooOoO = new MeasurementFlag(0L);
    public static final MeasurementFlag OooOoOO = new MeasurementFlag(false);
    public static final MeasurementFlag o00Oo0 = new MeasurementFlag(0L);
}
