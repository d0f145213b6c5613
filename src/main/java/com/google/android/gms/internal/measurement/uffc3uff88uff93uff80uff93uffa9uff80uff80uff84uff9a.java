/*
 * Read-only view of an app's consent config: a list of delegation messages, a list of key messages
 * and two boolean flags, all from the message's field map.
 */
package com.google.android.gms.internal.measurement;

public final class uffc3uff88uff93uff80uff93uffa9uff80uff80uff84uff9a extends ProtoMessage {
    @Override
    public x0 newBuilder() {
        return new x0(new uffc3uff88uff93uff80uff93uffa9uff80uff80uff84uff9a());
    }

    // Consent delegations, the storage flags and the reported keys of an app's consent config.
    public final java.util.List<uffc3uff82uffa2uffa5uffc2uff80uffa5uffa2uffb0> OooOOo0() {
        return list("delegations");
    }

    /**
     * Both flags fall back to false when unset.
     */
    public final boolean OooOo00() {
        return (Boolean) get("enforced", false);
    }

    public final boolean OooOOoo() {
        return (Boolean) get("storage_enabled", false);
    }

    public final java.util.List<uffc3uff88uff80uffa3uffc3uffaeuffc2uffc2uff9auffb6> OooOOOO() {
        return list("keys");
    }
}
