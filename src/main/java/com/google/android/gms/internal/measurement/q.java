/*
 * Event param read by key. It offers presence checks for long, double and string values, getters
 * with zero or empty defaults, and a nested params list.
 */
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/** Event param: a name with a string, long or double value, or nested params. */
public final class q extends ProtoMessage {
    @Override
    public x0 newBuilder() {
        return new p(new q());
    }

    public static p OooOoo0() {
        return new p(new q());
    }

    /**
     * The presence checks look only at the key, so a stored 0 or empty string still counts as set,
     * while the getters alone cannot tell it from unset.
     */
    public final boolean Oooo00o() {
        return fields.containsKey("long_value");
    }

    public final boolean Oooo000() {
        return fields.containsKey("double_value");
    }

    public final long OooOoO() {
        return (Long) this.get("long_value", 0L);
    }

    public final String OooOoo() {
        return (String) this.get("name", "");
    }

    public final String OooOooO() {
        return (String) this.get("string_value", "");
    }

    public final List OooOooo() {
        return this.list("params");
    }

    /**
     * Cast to Double, so a double_value key holding any other type throws ClassCastException.
     */
    public final double OooOOO() {
        return (Double) this.get("double_value", 0.0);
    }

    public final boolean Oooo0O0() {
        return fields.containsKey("string_value");
    }
}
