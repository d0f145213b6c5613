package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** A scion call carrying a conditional user property's bundle. Kind 0: clear the property. */
public final class uffc2uff82uffc2uffa2uffc2uffa2uff80uffc2uff84uffc3 implements Runnable {
    public final uffb6uffcfuffc2uffacuff93uff84uffc2uff93uffcf client;
    public final Bundle params;
    public final int kind;

    public uffc2uff82uffc2uffa2uffc2uffa2uff80uffc2uff84uffc3(uffb6uffcfuffc2uffacuff93uff84uffc2uff93uffcf client, Bundle params, int kind) {
        this.client = client;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Sent without a value, the service clears the property.
        client.sendConditionalProperty(params, null);
    }
}
