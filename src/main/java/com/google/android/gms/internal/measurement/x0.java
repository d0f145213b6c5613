package com.google.android.gms.internal.measurement;

/** Base of the measurement message builders: OooOOOO is the message being built. */
public class x0 implements Cloneable {
    public Object OooOOOO;

    public x0(ProtoMessage message) {
        this.OooOOOO = message;
    }

    final ProtoMessage msg() {
        return (ProtoMessage) OooOOOO;
    }

    // copy-on-write before each change: the built copies are separate, so nothing to do
    public final void OooO0o0() {
    }

    public final ProtoMessage OooO0OO() {
        return msg().copy();
    }

    @Override
    public final Object clone() {
        x0 copy;
        try {
            copy = (x0) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
        copy.OooOOOO = msg().copy();
        return copy;
    }
}
