package com.google.android.gms.internal.measurement;

/** Base of the audience filters: an event filter or a user property filter. */
public abstract class y0 extends ProtoMessage {
    public final int id() {
        return (Integer) get("filter_id", 0);
    }

    public final boolean hasId() {
        return fields.containsKey("filter_id");
    }

    public final boolean flag(String key) {
        return (Boolean) get(key, false);
    }
}
