/*
 * Read-only view of a user property filter in the message's field map; id and flags come from the
 * shared filter base, and the value test is one nested value filter.
 */
package com.google.android.gms.internal.measurement;

/** User property filter of an audience: property name and the filter of its value. */
public final class uffc2uffc2uffcfuff9auffc2uffc2uff82uffae extends y0 {
    @Override
    public x0 newBuilder() {
        return new x0(new uffc2uffc2uffcfuff9auffc2uffc2uff82uffae());
    }

    public final int OooOOO() {
        return id();
    }

    public final boolean OooOo0O() {
        return hasId();
    }

    public final boolean OooOOoo() {
        return flag("session_scoped");
    }

    public final boolean OooOo00() {
        return flag("in_sequence");
    }

    public final boolean OooOo0() {
        return flag("dynamic");
    }

    /**
     * No presence check is offered for this field; the getter is handed a fresh empty filter on
     * each call as fallback.
     */
    public final uffc2uffc2uffacuffacuffc2uffa9uffa9uff80uff80uffb7 OooOOOo() {
        return (uffc2uffc2uffacuffacuffc2uffa9uffa9uff80uff80uffb7) get("param_filter", new uffc2uffc2uffacuffacuffc2uffa9uffa9uff80uff80uffb7());
    }
}
