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

}
