package com.google.android.gms.internal.measurement;

import android.app.PendingIntent;

/** PendingIntent flags for the measurement alarms. */
public final class uffa2uffc3uff84uff84uffc3uffa9uffb7uffc2uff97 {
    public static final int OooO0Oo = PendingIntent.FLAG_IMMUTABLE;
}
