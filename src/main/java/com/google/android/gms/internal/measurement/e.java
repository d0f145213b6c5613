/*
 * Holds the click and campaign data of one message as named fields. The fields are read as longs
 * with a zero default and written through static setters that take the message as their first
 * argument. Setters that take only the message pass null and so remove their key.
 */
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/** Ad campaign info: click ids, source and click timestamps. */
public final class e extends ProtoMessage {
    /**
     * Each builder wraps a fresh empty e, the same as OooOo returns.
     */
    @Override
    public x0 newBuilder() {
        return new d(new e());
    }

    public static x0 OooOo() {
        return new d(new e());
    }

    public static e OooOoOO() {
        return new e();
    }

    /**
     * Reads the key written by OooOOOo; an unset field gives 0.
     */
    public final long OooOOO() {
        return (Long) this.get("OooOOO", 0L);
    }

    /**
     * Reads the key written by OooOo00, so the setter's name differs from this getter's. With
     * nothing set it returns 0.
     */
    public final long OooOOo() {
        return (Long) this.get("OooOOo", 0L);
    }

    public static void OooOOOO(e m) {
        m.set("OooOOOO", null);
    }

    public static void OooOOOo(e m, long value) {
        m.set("OooOOO", value);
    }

    public static void OooOOo0(e m, String value) {
        m.set("OooOOo0", value);
    }

    public static void OooOOoo(e m) {
        m.set("OooOOoo", null);
    }

    public static void OooOo0(e m, String value) {
        m.set("OooOo0", value);
    }

    public static void OooOo00(e m, long value) {
        m.set("OooOOo", value);
    }

    public static void OooOo0O(e m) {
        m.set("OooOo0O", null);
    }

    public static void OooOo0o(e m, String value) {
        m.set("OooOo0o", value);
    }

    public static void OooOoO(e m, String value) {
        m.set("OooOoO", value);
    }

    public static void OooOoO0(e m) {
        m.set("OooOoO0", null);
    }

    public static void OooOoo(e m, String value) {
        m.set("OooOoo", value);
    }

    public static void OooOoo0(e m) {
        m.set("OooOoo0", null);
    }

    public static void OooOooo(e m) {
        m.set("OooOooo", null);
    }

    public static void Oooo000(e m, String value) {
        m.set("Oooo000", value);
    }

}
