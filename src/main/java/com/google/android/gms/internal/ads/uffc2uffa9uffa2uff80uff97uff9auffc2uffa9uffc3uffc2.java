package com.google.android.gms.internal.ads;

/** A shared value of a merged class; kind picks its role. */
public final class uffc2uffa9uffa2uff80uff97uff9auffc2uffa9uffc3uffc2 {
    public final int kind;

    public uffc2uffa9uffa2uff80uff97uff9auffc2uffa9uffc3uffc2(int kind) {
        this.kind = kind;
    }
}
