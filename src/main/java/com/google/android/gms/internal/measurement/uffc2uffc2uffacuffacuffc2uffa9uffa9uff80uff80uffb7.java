/*
 * Read-only view of one filter on a param or property value, kept in the message's field map; each
 * of the string filter, number filter and negate flag pairs a containsKey presence check with a
 * getter handed a fallback, so callers can tell an unset field from one set to that fallback.
 */
package com.google.android.gms.internal.measurement;

/** Filter of one param or property value: a string or a number filter, maybe negated. */
public final class uffc2uffc2uffacuffacuffc2uffa9uffa9uff80uff80uffb7 extends ProtoMessage {
    @Override
    public x0 newBuilder() {
        return new x0(new uffc2uffc2uffacuffacuffc2uffa9uffa9uff80uff80uffb7());
    }

    public final String OooOOo() {
        return (String) get("param_name", "");
    }

    public final boolean OooOo0o() {
        return fields.containsKey("string_filter");
    }

    public final uffc2uffc3uffa2uffcfuff97uffc2uffb7uffc2uff97 OooOOo0() {
        return (uffc2uffc3uffa2uffcfuff97uffc2uffb7uffc2uff97) get("string_filter", new uffc2uffc3uffa2uffcfuff97uffc2uffb7uffc2uff97());
    }

    public final boolean OooOo0() {
        return fields.containsKey("number_filter");
    }

    public final uffc2uffc2uffc2uff82uff93uffa2uffc2uff9cuffc3uff80 OooOOOo() {
        return (uffc2uffc2uffc2uff82uff93uffa2uffc2uff9cuffc3uff80) get("number_filter", new uffc2uffc2uffc2uff82uff93uffa2uffc2uff9cuffc3uff80());
    }

    public final boolean OooOo00() {
        return fields.containsKey("negate");
    }

    /**
     * With false as fallback, an unset flag reads the same as not negated unless the presence
     * check is asked.
     */
    public final boolean OooOOoo() {
        return (Boolean) get("negate", false);
    }
}
