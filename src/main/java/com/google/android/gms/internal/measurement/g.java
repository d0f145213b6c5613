/*
 * Sets seven boolean fields, named bit0 to bit6, through msg(), with one method per bit.
 */
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/** Builder of the consent bits h. */
public final class g extends x0 {
    public g(ProtoMessage message) {
        super(message);
    }

    /**
     * Method names do not follow bit order: OooO is bit0, OooO0oo is bit4, OooO0oO is bit5 and
     * OooOO0 is bit6. Storing false keeps the key present, so a false bit stays distinguishable
     * from an unset one.
     */
    public final void OooO(boolean value) {
        msg().set("bit0", value);
    }

    public final void OooOO0O(boolean value) {
        msg().set("bit1", value);
    }

    public final void OooOO0o(boolean value) {
        msg().set("bit2", value);
    }

    public final void OooOOO0(boolean value) {
        msg().set("bit3", value);
    }

    public final void OooO0oo(boolean value) {
        msg().set("bit4", value);
    }

    public final void OooO0oO(boolean value) {
        msg().set("bit5", value);
    }

    public final void OooOO0(boolean value) {
        msg().set("bit6", value);
    }

}
