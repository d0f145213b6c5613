package com.google.android.gms.internal.measurement;

/** Measurement flag values; each keeps its default. */
public final class R1 {
    public static final MeasurementFlag OooO00o = new MeasurementFlag(false);
}
