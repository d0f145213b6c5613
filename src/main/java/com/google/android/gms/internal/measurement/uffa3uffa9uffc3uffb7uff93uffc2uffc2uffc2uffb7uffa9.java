package com.google.android.gms.internal.measurement;

import android.app.PendingIntent;

// PendingIntent flags for the measurement upload alarm.
public final class uffa3uffa9uffc3uffb7uff93uffc2uffc2uffc2uffb7uffa9 {
    public static final int OooO00o = PendingIntent.FLAG_IMMUTABLE;

    private uffa3uffa9uffc3uffb7uff93uffc2uffc2uffc2uffb7uffa9() {
    }
}
