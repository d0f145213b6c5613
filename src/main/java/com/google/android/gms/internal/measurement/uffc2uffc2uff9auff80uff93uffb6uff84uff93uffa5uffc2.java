/*
 * Read-only view of an audience event filter kept in the message's field map; the id and flag
 * accessors come from the shared filter base, and the count filter and param filters are nested
 * messages read from the same map.
 */
package com.google.android.gms.internal.measurement;

import java.util.List;

/** Event filter of an audience: event name, count filter and param filters. */
public final class uffc2uffc2uff9auff80uff93uffb6uff84uff93uffa5uffc2 extends y0 {
    @Override
    public x0 newBuilder() {
        return new x0(new uffc2uffc2uff9auff80uff93uffb6uff84uff93uffa5uffc2());
    }

    public final int OooOOo() {
        return id();
    }

    public final boolean OooOoOO() {
        return hasId();
    }

    public final String OooOo0() {
        return (String) get("event_name", "");
    }

    public final boolean OooOo0o() {
        return flag("session_scoped");
    }

    public final boolean OooOo() {
        return flag("in_sequence");
    }

    public final boolean OooOoO0() {
        return flag("dynamic");
    }

    /**
     * The count filter getter is handed an empty number filter as fallback, so check presence here
     * to tell a missing count filter from an empty one.
     */
    public final boolean OooOoO() {
        return fields.containsKey("count_filter");
    }

    public final uffc2uffc2uffc2uff82uff93uffa2uffc2uff9cuffc3uff80 OooOo00() {
        return (uffc2uffc2uffc2uff82uff93uffa2uffc2uff9cuffc3uff80) get("count_filter", new uffc2uffc2uffc2uff82uff93uffa2uffc2uff9cuffc3uff80());
    }

    public final int OooOOO() {
        return OooOo0O().size();
    }

    public final List OooOo0O() {
        return list("param_filters");
    }
}
