/*
 * Fixed defaults for six flags: one null, one false, three zero longs and one zero double. Callers
 * reading OooO00o() must cast to the matching boxed type, Long or Double, and handle null for
 * OooO0o.
 */
package com.google.android.gms.internal.measurement;

/** Measurement flag values; each keeps its default. */
public final class X1 {
    public static final MeasurementFlag OooO0o = new MeasurementFlag(null);
    public static final MeasurementFlag OooO00o = new MeasurementFlag(false);
    public static final MeasurementFlag OooO0o0 = new MeasurementFlag(0L);
    public static final MeasurementFlag OooO0Oo = new MeasurementFlag(0L);
    public static final MeasurementFlag OooO0O0 = new MeasurementFlag(0L);
    public static final MeasurementFlag OooO0OO = new MeasurementFlag(0.0);
}
