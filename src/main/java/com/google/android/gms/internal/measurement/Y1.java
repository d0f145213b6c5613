/*
 * Ten flags, each holding a fixed false default as a boxed Boolean. MeasurementFlag stores its
 * value in a final field at construction, so every read of these flags returns false. Field order
 * has no effect on the values.
 */
package com.google.android.gms.internal.measurement;

/** Measurement flag values; each keeps its default. */
public final class Y1 {
    public static final MeasurementFlag OooO00o = new MeasurementFlag(false);
    public static final MeasurementFlag OooO0oo = new MeasurementFlag(false);
    public static final MeasurementFlag OooOO0 = new MeasurementFlag(false);
    public static final MeasurementFlag OooO0O0 = new MeasurementFlag(false);
    public static final MeasurementFlag OooO = new MeasurementFlag(false);
    public static final MeasurementFlag OooO0o = new MeasurementFlag(false);
    public static final MeasurementFlag OooO0o0 = new MeasurementFlag(false);
    public static final MeasurementFlag OooO0Oo = new MeasurementFlag(false);
    public static final MeasurementFlag OooO0OO = new MeasurementFlag(false);
    public static final MeasurementFlag OooO0oO = new MeasurementFlag(false);
}
