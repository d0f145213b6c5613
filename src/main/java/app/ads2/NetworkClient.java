/*
 * Sets up one process-wide request queue and submits string requests to it. The constructor builds
 * the queue once, under a static lock. A flag decides whether the queue comes from a factory or is
 * assembled here. performRequest wraps each call in a StringRequest, optionally logs it, enqueues
 * it and returns the listener that will receive the decoded body. Construct a NetworkClient before
 * calling performRequest, because requestQueue stays null until then.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.internal.ads.O1;
import com.google.android.gms.internal.ads.Ph;
import com.google.android.gms.internal.ads.b2;
import com.google.android.gms.internal.ads.d6;
import com.google.android.gms.internal.ads.g6;
import com.google.android.gms.internal.ads.m2;
import com.google.android.gms.internal.ads.q3;
import com.google.android.gms.internal.ads.sm;

import ads.core.AdsLog;
import ads.core.DebugLogger;
import app.ads.client.CustomTabsConfig;
import ads.request.AdCallable;

import java.util.HashMap;
import java.util.Map;

public final class NetworkClient {
    public static final Object lock = new Object();

    public static b2 requestQueue;

    public NetworkClient(Context context) {
        Context app = (context.getApplicationContext() != null)
                ? context.getApplicationContext()
                : context;
        // The lock is static, so concurrent constructors on any thread build the queue at most
        // once, and later instances reuse it.
        synchronized (lock) {
            if (requestQueue == null) {
                b2 loadPolicy;
                g6.OooO00o(app);
                d6 networkWatcherAdapter = g6.o00Oo0oO;
                if (((Boolean) CustomTabsConfig.instance.flags
                        .getValue(networkWatcherAdapter))
                        .booleanValue()) {
                    b2 requestQueue2 = RequestQueueFactory.create(app);
                    loadPolicy = requestQueue2;
                } else {
                    q3 networkWatcherAdapter2 = new q3(5);
                    Context applicationContext = app.getApplicationContext();
                    b2 document =
                            new b2(new m2(new Ph(applicationContext, 9)), networkWatcherAdapter2);
                    loadPolicy = document;
                    // Only this locally built queue has OooO0Oo called on it here; the factory
                    // path does not call it.
                    loadPolicy.OooO0Oo();
                }
                requestQueue = loadPolicy;
            }
        }
    }

    /**
     * Returns right after enqueueing, without waiting for a response.
     */
    public static StringListener performRequest(
            int method,
            String url,
            HashMap headers,
            byte[] body
    ) {
        StringListener listener = new StringListener();
        sm error = new sm(url, listener, 24, false);
        DebugLogger logger = new DebugLogger();

        StringRequest request = new StringRequest(method, url, listener,
                error,
                body,
                headers,
                logger);

        if (DebugLogger.isEnabled()) {
            try {
                // the catch below needs a throw of O1 in this block to compile
                if (false) {
                    throw (O1) null;
                }
                // Yields the given headers, or an empty map when headers is null.
                Map<String, String> headersTmp = request.OooO0OO();
                byte[] body2;
                if (body == null) {
                    body2 = null;
                } else {
                    body2 = body;
                }

                if (DebugLogger.isEnabled()) {
                    logger.logEvent("onNetworkRequest",
                            new AdCallable(url,
                                    "GET", headersTmp, body2, 14,
                                    false));
                }
            } catch (O1 esve) {
                // A failure while gathering headers only logs a warning; the request is still
                // enqueued below.
                AdsLog.warn(esve.getMessage());
            }
        }

        requestQueue.OooO0O0(request);

        return listener;
    }
}
