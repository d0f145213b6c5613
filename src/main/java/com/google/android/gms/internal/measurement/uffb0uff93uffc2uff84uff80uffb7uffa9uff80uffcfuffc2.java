package com.google.android.gms.internal.measurement;

/** An activity as the screen tracker sees it: its identity key and its class name. */
public final class uffb0uff93uffc2uff84uff80uffb7uffa9uff80uffcfuffc2 {
    public final int OooOOO;
    public final String OooOOOO;

    public uffb0uff93uffc2uff84uff80uffb7uffa9uff80uffcfuffc2(int id, String className) {
        this.OooOOO = id;
        this.OooOOOO = className;
    }
}
