package com.google.android.gms.internal.ads;

import java.util.concurrent.Executors;

/** The ads SDK's background executors. */
public final class vc {
    /** Ad work off the main thread, on daemon threads named AdWorker. */
    public static final uc OooO00o = new uc(Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "AdWorker");
        t.setDaemon(true);
        return t;
    }));

    private vc() {
    }
}
