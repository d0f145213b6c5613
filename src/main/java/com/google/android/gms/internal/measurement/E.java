/*
 * User property kept in a field map: static setters write name, timestamp and long_value, getters
 * read them with a fallback of "" or 0, and the has-checks tell an absent field from one stored as
 * that fallback.
 */
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/** User property in a bundle: name, set timestamp and value. */
public final class E extends ProtoMessage {
    @Override
    public x0 newBuilder() {
        return new D(new E());
    }

    public static D OooOoO() {
        return new D(new E());
    }

    public static void OooOOOo(E m, int value) {
        // Widening to long keeps long_value a Long, which the (Long) cast in OooOo0o needs; an int
        // 5 reads back as 5L.
        m.set("long_value", (long) value);
    }

    public static void OooOOOo(E m, long value) {
        m.set("long_value", value);
    }

    public static void OooOOo0(E m, String value) {
        m.set("name", value);
    }

    public static void OooOo0(E m, long value) {
        m.set("timestamp", value);
    }

    public final long OooOo0o() {
        return (Long) this.get("long_value", 0L);
    }

    public final String OooOoOO() {
        return (String) this.get("name", "");
    }

    /**
     * Check this before OooOo0o, which returns 0 both when the value is 0 and when none is set.
     */
    public final boolean OooOooo() {
        return fields.containsKey("long_value");
    }

    public final boolean OooOoo() {
        return fields.containsKey("double_value");
    }

    public final double OooOOO() {
        return (Double) this.get("double_value", 0.0);
    }

    public final boolean Oooo00O() {
        return fields.containsKey("string_value");
    }

    public final String OooOoo0() {
        return (String) this.get("string_value", "");
    }

    public final boolean Oooo000() {
        return fields.containsKey("timestamp");
    }

    public final long OooOoO0() {
        return (Long) this.get("timestamp", 0L);
    }
}
