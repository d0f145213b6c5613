/*
 * Sets the name, string value and long value of the param it wraps.
 */
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/** Builder of the event param q. */
public final class p extends x0 {
    public p(ProtoMessage message) {
        super(message);
    }

    public final void OooO0oO(long value) {
        msg().set("long_value", value);
    }

    /**
     * Widens to long because q reads long_value with a Long cast, which a stored Integer would
     * fail with ClassCastException.
     */
    public final void OooO0oO(int value) {
        msg().set("long_value", (long) value);
    }

    public final void OooO(String value) {
        msg().set("string_value", value);
    }

    public final void OooO0oo(String value) {
        msg().set("name", value);
    }

}
