/*
 * Edits an event through msg(): it appends params, reads them back, and reads the name and
 * timestamps with empty or zero defaults.
 */
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/** Builder of the event message n. */
public final class m extends x0 {
    public m(ProtoMessage message) {
        super(message);
    }

    public final void OooO0oO(p param) {
        msg().list("params").add(param.OooO0OO());
    }

    public final void OooO0oo(q param) {
        msg().list("params").add(param);
    }

    /**
     * The element is cast to q, so an entry of any other type throws ClassCastException here.
     */
    public final q OooOO0(int index) {
        return (q) msg().list("params").get(index);
    }

    /**
     * previous_timestamp and timestamp both give 0 when unset.
     */
    public final long OooO() {
        return (Long) msg().get("previous_timestamp", 0L);
    }

    public final long OooOO0O() {
        return (Long) msg().get("timestamp", 0L);
    }

    public final String OooOO0o() {
        return (String) msg().get("name", "");
    }

    public final List OooOOO0() {
        return msg().list("params");
    }

}
