package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ads.core.AdSizeUtils;

/**
 * Two roles under one name: the ads SDK's request queue (Volley's RequestQueue), and an ad view's
 * manager, which holds the view's video controller (OooO0OO) and its ad manager (OooO).
 */
public final class b2 {
    public Object OooO0OO;
    public Object OooO;

    public final m2 cache;
    public final q3 network;
    public ExecutorService dispatcher;

    public b2(m2 cache, q3 network) {
        this.cache = cache;
        this.network = network;
    }

    /** Starts the network dispatchers (Volley's four). */
    public final void OooO0Oo() {
        dispatcher = Executors.newFixedThreadPool(4, new tc("Volley", 0));
    }

    /** Sends the request off the caller's thread; its result or failure is delivered on the main thread. */
    public final void OooO0O0(a2 request) {
        dispatcher.execute(() -> {
            try {
                fr response = request.OooO00o(network.OooO00o(request));
                AdSizeUtils.handler.post(() -> request.OooO0o0(response.result));
            } catch (d2 e) {
                AdSizeUtils.handler.post(() -> request.errorListener.OooO0o0(e));
            }
        });
    }
}
