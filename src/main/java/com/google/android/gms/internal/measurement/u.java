/*
 * Edits a message through msg(). It holds an events list, a user_properties list, and many scalar
 * fields such as the app id, versions, device model, locale and timezone offset. Setters that take
 * a value store it under a fixed key, while those without one pass null and so clear their key.
 * Events can be appended, replaced at an index or removed, and each list is created on first use.
 */
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/** Builder of the upload bundle v. */
public final class u extends x0 {
    public u(ProtoMessage message) {
        super(message);
    }

    /**
     * Replaces the event at index with event.OooO0OO(); the index must already exist, or set
     * throws IndexOutOfBoundsException.
     */
    public final void OooO0oO(int index, m event) {
        msg().list("events").set(index, event.OooO0OO());
    }

    /**
     * Stores the n itself rather than a value taken from a builder.
     */
    public final void OooO0oo(int index, n event) {
        msg().list("events").set(index, event);
    }

    public final void OooOO0(m event) {
        msg().list("events").add(event.OooO0OO());
    }

    public final void OooOO0O(D property) {
        msg().list("user_properties").add(property.OooO0OO());
    }

    /**
     * Removes by position and shifts later events down by one; removing index 1 of three events
     * leaves the old third event at index 1.
     */
    public final void OooOOOo(int index) {
        msg().list("events").remove(index);
    }

    /**
     * Counting creates the events list if it is absent.
     */
    public final int OooOOo() {
        return msg().list("events").size();
    }

    /**
     * Audiences are stored as given, whatever their type, and null clears the field.
     */
    public final void OooOO0o(Object audiences) {
        msg().set("audiences", audiences);
    }

    public final List OooOOOO() {
        return msg().list("events");
    }

    public final String OoooOOO() {
        return (String) msg().get("app_id", "");
    }

    public final void OooO(h value) {
        msg().set("consent_bits", value);
    }

    public final void OooOOO(String value) {
        msg().set("admob_app_id", value);
    }

    public final void OooOOO0(boolean value) {
        msg().set("OooOOO0", value);
    }

    public final void OooOOo0(String value) {
        msg().set("app_id", value);
    }

    public final void OooOOoo(String value) {
        msg().set("app_instance_id", value);
    }

    public final void OooOo(String value) {
        msg().set("app_store", value);
    }

    /**
     * Takes a boxed Boolean, so passing null removes the key instead of storing false.
     */
    public final void OooOo0(Boolean value) {
        msg().set("OooOo0", value);
    }

    public final void OooOo00(ArrayList value) {
        msg().set("OooOo00", value);
    }

    public final void OooOo0O(String value) {
        msg().set("storage_consent", value);
    }

    public final void OooOo0o(long value) {
        msg().set("certificate_hash", value);
    }

    public final void OooOoO(long value) {
        msg().set("OooOoO", value);
    }

    /**
     * Stores an Integer, so a reader casting this field to Long would throw ClassCastException.
     */
    public final void OooOoO0(int value) {
        msg().set("app_version_code", value);
    }

    public final void OooOoOO(String value) {
        msg().set("app_version", value);
    }

    public final void OooOoo(long value) {
        msg().set("gmp_version", value);
    }

    public final void OooOoo0(int value) {
        msg().set("OooOoo0", value);
    }

    public final void OooOooO(String value) {
        msg().set("consent", value);
    }

    public final void OooOooo(long value) {
        msg().set("OooOooo", value);
    }

    /**
     * Clears the same key that OooOooo sets.
     */
    public final void Oooo() {
        msg().set("OooOooo", null);
    }

    /**
     * timezone_offset is stored as an int.
     */
    public final void Oooo0(int value) {
        msg().set("timezone_offset", value);
    }

    public final void Oooo000() {
        msg().set("Oooo000", null);
    }

    public final void Oooo00O(long value) {
        msg().set("Oooo00O", value);
    }

    public final void Oooo00o(String value) {
        msg().set("device_model", value);
    }

    public final void Oooo0OO() {
        msg().set("Oooo0OO", null);
    }

    public final void Oooo0o(String value) {
        msg().set("firebase_instance_id", value);
    }

    public final void Oooo0o0() {
        msg().set("Oooo0o0", null);
    }

    public final void Oooo0oO(String value) {
        msg().set("gmp_app_id", value);
    }

    public final void Oooo0oo(String value) {
        msg().set("bundle_tag", value);
    }

    public final void OoooO() {
        msg().set("OoooO", null);
    }

    public final void OoooO0() {
        msg().set("OoooO0", null);
    }

    public final void OoooO00() {
        msg().set("OoooO00", null);
    }

    public final void OoooO0O(String value) {
        msg().set("OoooO0O", value);
    }

    public final void OoooOO0(String value) {
        msg().set("OoooOO0", value);
    }

    public final void o000oOoO(String value) {
        msg().set("locale", value);
    }

    public final void Oooo0O0(int value) {
        msg().set("target_sdk", value);
    }
}
