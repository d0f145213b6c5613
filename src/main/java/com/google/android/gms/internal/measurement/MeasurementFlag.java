package com.google.android.gms.internal.measurement;

/** One measurement flag; OooO00o() gives its value, which here is always the default. */
public final class MeasurementFlag {
    public final Object value;

    public MeasurementFlag(Object value) {
        this.value = value;
    }

    public final Object OooO00o() {
        return value;
    }
}
