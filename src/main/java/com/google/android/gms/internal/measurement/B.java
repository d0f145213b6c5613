/*
 * Builder for C messages; OooO0oO writes an int under the eligibility key of the wrapped message.
 */
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/** Builder of the sGTM status C. */
public final class B extends x0 {
    public B(ProtoMessage message) {
        super(message);
    }

    public final void OooO0oO(int value) {
        msg().set("eligibility", value);
    }

}
