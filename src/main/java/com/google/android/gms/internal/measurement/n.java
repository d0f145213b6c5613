/*
 * Event message with a name, a timestamp and an ordered params list, changed through static
 * helpers that take the message as an argument.
 */
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/** Event message: name, timestamp and params (q). */
public final class n extends ProtoMessage {
    @Override
    public x0 newBuilder() {
        return new m(new n());
    }

    public static m OooOoOO() {
        return new m(new n());
    }

    /**
     * remove(int) removes by position, and an index outside 0 to size-1 throws
     * IndexOutOfBoundsException.
     */
    public static void OooOOOo(int index, n m) {
        m.list("params").remove(index);
    }

    public static void OooOOo(n m) {
        m.list("params").clear();
    }

    public static void OooOOoo(n m, int index, q param) {
        m.list("params").set(index, param);
    }

    public static void OooOo(long timestamp, n m) {
        m.set("timestamp", timestamp);
    }

    /**
     * Reading the size creates an empty params entry when none exists.
     */
    public final int OooOo0o() {
        return list("params").size();
    }

    public static void OooOo0O(n m, String value) {
        m.set("name", value);
    }

    public final long OooOoO() {
        return (Long) this.get("timestamp", 0L);
    }

    public final List OooOoo() {
        return this.list("params");
    }

    public final String OooOoo0() {
        return (String) this.get("name", "");
    }

    /**
     * True when a timestamp was stored even if it is 0, a case OooOoO cannot tell apart from
     * unset.
     */
    public final boolean Oooo000() {
        return fields.containsKey("timestamp");
    }
}
