package app.ads2;

import android.content.Context;

import com.google.android.gms.internal.ads.Ph;
import com.google.android.gms.internal.ads.b2;
import com.google.android.gms.internal.ads.m2;
import com.google.android.gms.internal.ads.q3;

/** Builds the ads request queue already started, as the flagged path of NetworkClient expects. */
public final class RequestQueueFactory {
    public static b2 create(Context context) {
        b2 queue = new b2(new m2(new Ph(context, 9)), new q3(5));
        queue.OooO0Oo();
        return queue;
    }
}
