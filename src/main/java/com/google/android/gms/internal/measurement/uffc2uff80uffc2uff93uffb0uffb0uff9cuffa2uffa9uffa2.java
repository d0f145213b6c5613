/*
 * Wraps one scion call as a Runnable for the client's worker queue; its fields are fixed at
 * construction and read once in run, which either logs an event stamped with the current
 * wall-clock time or hands the bundle to the conditional-property sender.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** A scion call carrying an origin, a name and a bundle. Kind 0: log the event; 1: set a conditional user property. */
public final class uffc2uff80uffc2uff93uffb0uffb0uff9cuffa2uffa9uffa2 implements Runnable {
    public final uffb6uffcfuffc2uffacuff93uff84uffc2uff93uffcf client;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final int kind;

    public uffc2uff80uffc2uff93uffb0uffb0uff9cuffa2uffa9uffa2(uffb6uffcfuffc2uffacuff93uff84uffc2uff93uffcf client, String origin, String name, Bundle params, int kind) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                client.core.eventSink.logEvent(System.currentTimeMillis(), params, origin, name);
                return;
            default:
                // Every kind other than 0 lands here, and a bundle without a value entry yields
                // null.
                client.sendConditionalProperty(params, params.get("value"));
        }
    }
}
