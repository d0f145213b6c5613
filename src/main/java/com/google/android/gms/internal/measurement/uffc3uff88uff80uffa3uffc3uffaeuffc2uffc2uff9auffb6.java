/*
 * Message with one string field, its key, read with an empty-string fallback; the consent config
 * lists these.
 */
package com.google.android.gms.internal.measurement;

public final class uffc3uff88uff80uffa3uffc3uffaeuffc2uffc2uff9auffb6 extends ProtoMessage {
    @Override
    public x0 newBuilder() {
        return new x0(new uffc3uff88uff80uffa3uffc3uffaeuffc2uffc2uff9auffb6());
    }

    public final String OooOOO() {
        return (String) get("key", "");
    }
}
