/*
 * Read-only view of a measurement config message; its sgtm field is a nested message of this same
 * type, so the upload URL and server info getters work on both the outer config and the part sgtm
 * returns.
 */
package com.google.android.gms.internal.measurement;

public final class uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6 extends ProtoMessage {
    @Override
    public x0 newBuilder() {
        return new x0(new uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6());
    }

    // The sGTM part of the config: upload URL and server info.
    public final uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6 OooOo() {
        return (uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6) get("sgtm", new uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6());
    }

    /**
     * Check this before reading sgtm, whose getter is handed a fresh empty config as fallback.
     */
    public final boolean Oooo00O() {
        return fields.containsKey("sgtm");
    }

    public final String OooOOo() {
        return (String) get("upload_url", "");
    }

    public final String OooOOOo() {
        return (String) get("server_info", "");
    }

    public final boolean Oooo00o() {
        return fields.containsKey("version");
    }

    public final long OooOo00() {
        return (Long) get("version", 0L);
    }

    // How many event-editing (EES) programs the config carries.
    public final int OooOOO() {
        return list("ees").size();
    }
}
