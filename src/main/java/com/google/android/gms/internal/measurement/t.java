/*
 * Holds an ordered list of v objects under bundles, plus uuid and utc_timestamp strings. All of it
 * is edited through static helpers that take the message first.
 */
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/** Upload batch: the bundles (v) sent in one request. */
public final class t extends ProtoMessage {
    @Override
    public x0 newBuilder() {
        return new s(new t());
    }

    /**
     * Returns a builder over a deep copy of m, so edits made through it leave m unchanged.
     */
    public static x0 OooOOOO(t m) {
        return m.OooOO0O();
    }

    public static s OooOo0o() {
        return new s(new t());
    }

    public final int OooOOO() {
        return list("bundles").size();
    }

    /**
     * Casts the element at index to v; an index outside the list throws IndexOutOfBoundsException.
     */
    public final v OooOOOo(int index) {
        return (v) list("bundles").get(index);
    }

    public static void OooOOo(t m, v bundle) {
        m.list("bundles").add(bundle);
    }

    public static void OooOOo0(t m, int index, v bundle) {
        m.list("bundles").set(index, bundle);
    }

    public static void OooOo0(t m) {
        m.list("bundles").clear();
    }

    /**
     * Appends the given elements in their order after the current ones; a null list throws
     * NullPointerException.
     */
    public static void OooOo00(t m, ArrayList bundles) {
        m.list("bundles").addAll(bundles);
    }

    public static void OooOOoo(t m, String value) {
        m.set("uuid", value);
    }

    public final String OooOo() {
        return (String) this.get("uuid", "");
    }

    /**
     * Stores utc_timestamp as a String, not as a number.
     */
    public static void OooOo0O(t m, String value) {
        m.set("utc_timestamp", value);
    }

    public final List OooOoO() {
        return this.list("bundles");
    }

}
