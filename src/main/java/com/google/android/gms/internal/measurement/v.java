/*
 * Upload bundle kept in the message's named field map: instance getters read fields with
 * empty-string, zero or false fallbacks, while static helpers take the bundle as an argument to
 * set, clear or edit fields, including the events and user_properties lists. Reader and writer
 * meet only through the key string, so a getter sees what a helper stored only where their keys
 * match, as with sequence, start_timestamp, end_timestamp and api_name.
 */
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/** Upload bundle: events, user properties and the app and device metadata. */
public final class v extends ProtoMessage {
    @Override
    public x0 newBuilder() {
        return new u(new v());
    }

    /**
     * Returns the same builder newBuilder makes, typed as its own class, so callers need no cast.
     */
    public static u o000oo0O() {
        return new u(new v());
    }

    /**
     * Reads by list index, so an index outside 0 to size minus one throws
     * IndexOutOfBoundsException.
     */
    public final n OooOOOO(int index) {
        return (n) list("events").get(index);
    }

    public static x0 OooOOOo(v m) {
        return m.OooOO0O();
    }

    public static void OooOOoo(v m, int index, E property) {
        m.list("user_properties").set(index, property);
    }

    public static void OooOoO0(v m, E property) {
        m.list("user_properties").add(property);
    }

    /**
     * Removal shifts every later property down one place, so an index saved before this call
     * points at the next property afterwards: after removing index 2 of five, the old index 3 is
     * now 2.
     */
    public static void OooooOo(v m, int index) {
        m.list("user_properties").remove(index);
    }

    /**
     * Appends after any events already present; clear the list first with the helper below to
     * replace it instead.
     */
    public static void OoooooO(v m, ArrayList events) {
        m.list("events").addAll(events);
    }

    public static void o0000oO0(v m) {
        m.list("events").clear();
    }

    public static void OooOo(v m, C value) {
        m.set("sgtm_status", value);
    }

    public static void OooOo0(v m, e value) {
        m.set("campaign", value);
    }

    public static void OooOo00(v m, long value) {
        m.set("OooOo00", value);
    }

    public final String OooOooO() {
        return (String) this.get("app_id", "");
    }

    public final String Oooo() {
        return (String) this.get("Oooo", "");
    }

    public final String Oooo0() {
        return (String) this.get("consent", "");
    }

    public final String Oooo00o() {
        return (String) this.get("Oooo00o", "");
    }

    public final String Oooo0O0() {
        return (String) this.get("Oooo0O0", "");
    }

    public final String Oooo0o0() {
        return (String) this.get("api_name", "");
    }

    public final String Oooo0oO() {
        return (String) this.get("gmp_app_id", "");
    }

    public final String OoooO0() {
        return (String) this.get("OoooO0", "");
    }

    public final List OoooOOO() {
        return this.list("user_properties");
    }

    public final boolean OoooOOo() {
        return (Boolean) this.get("OoooOOo", false);
    }

    public final long OoooOo0() {
        return (Long) this.get("OoooOo0", 0L);
    }

    /**
     * Each cast must match the stored type or it throws ClassCastException; fallbacks are 0 for
     * numbers, false for flags and empty string for text.
     */
    public final int OooOOO() {
        return (Integer) this.get("OooOOO", 0);
    }

    public final boolean o0ooOO0() {
        return (Boolean) this.get("o0ooOO0", false);
    }

    /**
     * The helpers below write sequence, start_timestamp and end_timestamp under these same keys,
     * so these getters read back what they store.
     */
    public final int o000OO() {
        return (Integer) this.get("sequence", 0);
    }

    public final long o000o0OO() {
        return (Long) this.get("start_timestamp", 0L);
    }

    public final long o000OooO() {
        return (Long) this.get("end_timestamp", 0L);
    }

    public static void OooooOO(v m) {
        m.set("OooooOO", null);
    }

    public static void o00000o0(v m) {
        m.set("audiences", null);
    }

    public static void o0000O(v m) {
        m.set("o0000O", null);
    }

    public static void o0000Oo0(v m) {
        m.set("o0000Oo0", null);
    }

    public static void o000Ooo0(v m) {
        m.set("o000Ooo0", null);
    }

    public static void o000Oooo(v m) {
        m.set("o000Oooo", null);
    }

    public static void o0000OoO(v m) {
        m.set("o0000OoO", null);
    }

    public static void o000OO0o(v m) {
        m.set("o000OO0o", null);
    }

    public static void o000O0O(v m) {
        m.set("o000O0O", null);
    }

    public static void o000Oo00(v m) {
        m.set("o000Oo00", null);
    }

    public static void Oooooo0(v m, long value) {
        m.set("Oooooo0", value);
    }

    public static void Ooooooo(v m, boolean value) {
        m.set("Ooooooo", value);
    }

    public static void o00000oO(v m, long value) {
        m.set("config_version", value);
    }

    public static void o0000OOo(v m, java.util.Set value) {
        m.set("o0000OOo", value);
    }

    /**
     * Stored as an int, matching the Integer cast in the sequence getter.
     */
    public static void o0000oOO(v m, int value) {
        m.set("sequence", value);
    }

    public static void o0000oOo(v m, long value) {
        m.set("end_timestamp", value);
    }

    public static void o0000oo0(v m, String value) {
        m.set("o0000oo0", value);
    }

    public static void o000O(v m, long value) {
        m.set("start_timestamp", value);
    }

    public static void o000O00O(v m, String value) {
        m.set("o000O00O", value);
    }

    public static void o000OO00(v m, String value) {
        m.set("api_name", value);
    }

    public static void o000OOo0(v m, String value) {
        m.set("o000OOo0", value);
    }

    /**
     * retry_count, like config_version and os_version, is written here with no matching getter in
     * this class.
     */
    public static void o000Oo0(v m, int value) {
        m.set("retry_count", value);
    }

    public static void o000Oo0O(v m, long value) {
        m.set("o000Oo0O", value);
    }

    public static void oooo00o(v m, String value) {
        m.set("os_version", value);
    }

}
