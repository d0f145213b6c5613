/*
 * Begin stores the ad unit's elapsed-realtime start in the client's shared exposures map; end
 * removes it and logs the gap, so end must follow begin on the same client.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.SystemClock;

/** A scion ad exposure call. Kind 0: the ad unit's exposure begins; 1: it ends and is logged. */
public final class uffc2uff84uffa5uffc3uff88uff84uff93uffacuff97 implements Runnable {
    public final uffb6uffcfuffc2uffacuff93uff84uffc2uff93uffcf client;
    public final String adUnitId;
    public final int kind;

    public uffc2uff84uffa5uffc3uff88uff84uff93uffacuff97(uffb6uffcfuffc2uffacuff93uff84uffc2uff93uffcf client, String adUnitId, int kind) {
        this.client = client;
        this.adUnitId = adUnitId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            // A second begin before end overwrites the start, so only the latest one counts.
            client.exposures.put(adUnitId, SystemClock.elapsedRealtime());
            return;
        }
        // Removal makes a repeated end, or an end without a begin, log nothing.
        Long start = (Long) client.exposures.remove(adUnitId);
        if (start != null) {
            Bundle params = new Bundle();
            params.putString("_ai", adUnitId);
            // Both ends use elapsed realtime: a start of 5000 and an end of 8200 give 3200 ms.
            params.putLong("_xt", SystemClock.elapsedRealtime() - start);
            client.core.eventSink.logEvent(System.currentTimeMillis(), params, "am", "_xu");
        }
    }
}
