package com.google.android.gms.internal.measurement;

/** Filter results of one audience: result and evaluated bits, and the filters' match times. */
public final class y extends ProtoMessage {
    @Override
    public x0 newBuilder() {
        return new x0(new y());
    }
}
