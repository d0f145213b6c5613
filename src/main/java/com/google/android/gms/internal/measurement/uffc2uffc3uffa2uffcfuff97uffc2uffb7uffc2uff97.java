/*
 * Read-only view of a string filter in the message's field map: match type, expression, case flag
 * and a list of strings.
 */
package com.google.android.gms.internal.measurement;

import java.util.List;

/** String filter: match type (1 unknown, 2 regex, 3 prefix, 4 suffix, 5 part, 6 exact, 7 in list). */
public final class uffc2uffc3uffa2uffcfuff97uffc2uffb7uffc2uff97 extends ProtoMessage {
    @Override
    public x0 newBuilder() {
        return new x0(new uffc2uffc3uffa2uffcfuff97uffc2uffb7uffc2uff97());
    }

    public final boolean OooOo0O() {
        return fields.containsKey("match_type");
    }

    public final int OooOOOO() {
        // Falls back to 1, the unknown type, when unset.
        return (Integer) get("match_type", 1);
    }

    public final boolean OooOo0() {
        return fields.containsKey("expression");
    }

    public final String OooOOo0() {
        return (String) get("expression", "");
    }

    public final boolean OooOOoo() {
        // Unlike match type and expression, the case flag has no presence check; its fallback is
        // false.
        return (Boolean) get("case_sensitive", false);
    }

    public final int OooOOO() {
        return OooOOo().size();
    }

    public final List OooOOo() {
        return list("list");
    }
}
