/*
 * Read-only view of a number filter: the comparison type and three text values, each getter paired
 * with a containsKey presence check.
 */
package com.google.android.gms.internal.measurement;

/** Number filter: comparison type (1 unknown, 2 less, 3 greater, 4 equal, 5 between) and its values as text. */
public final class uffc2uffc2uffc2uff82uff93uffa2uffc2uff9cuffc3uff80 extends ProtoMessage {
    @Override
    public x0 newBuilder() {
        return new x0(new uffc2uffc2uffc2uff82uff93uffa2uffc2uff9cuffc3uff80());
    }

    public final boolean OooOo00() {
        return fields.containsKey("comparison_type");
    }

    public final int OooOOO() {
        // Falls back to 1, the unknown type, so an unset comparison never reads as a real one.
        return (Integer) get("comparison_type", 1);
    }

    public final boolean OooOo0() {
        return fields.containsKey("comparison_value");
    }

    /**
     * The empty-string fallback means an unset value and a stored empty one read alike unless the
     * presence check is asked.
     */
    public final String OooOOOo() {
        return (String) get("comparison_value", "");
    }

    public final boolean OooOo() {
        return fields.containsKey("min_comparison_value");
    }

    public final String OooOOo() {
        return (String) get("min_comparison_value", "");
    }

    public final boolean OooOo0o() {
        return fields.containsKey("max_comparison_value");
    }

    public final String OooOOo0() {
        return (String) get("max_comparison_value", "");
    }
}
