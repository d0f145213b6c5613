package com.google.android.gms.internal.measurement;

public final class uffc3uff82uffa2uffa5uffc2uff80uffa5uffa2uffb0 extends ProtoMessage {
    @Override
    public x0 newBuilder() {
        return new x0(new uffc3uff82uffa2uffa5uffc2uff80uffa5uffa2uffb0());
    }

    // A consent type delegated to another: both as type numbers.
    public final int OooOOOO() {
        return (Integer) get("from", 0);
    }

    public final int OooOOO() {
        return (Integer) get("to", 0);
    }
}
