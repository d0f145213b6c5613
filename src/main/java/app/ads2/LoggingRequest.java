/*
 * Sends a request that logs its own traffic and passes the raw response object on to its listener.
 * The constructor logs the request as a GET when debug logging is on. OooO00o wraps the raw
 * response together with metadata from the helper. OooO0o0 logs status, headers and body before
 * forwarding the response.
 */
package app.ads2;

import com.google.android.gms.internal.ads.P1;
import com.google.android.gms.internal.ads.Y1;
import com.google.android.gms.internal.ads.a2;
import com.google.android.gms.internal.ads.fr;
import com.google.android.gms.internal.ads.uffb0uff93uffa3uffc3uffa3uffaeuffcfuff9auffc2uffc2;
import com.google.android.gms.internal.ads.wc;

import ads.core.AuthError;
import ads.core.DebugLogger;
import app.state.FirebaseStateHolder;
import app.ads.NativeAdWrapper;
import ads.request.AdCallable;

import java.util.Map;

public final class LoggingRequest extends a2 {
    public final wc listener;

    public final DebugLogger logger;

    public LoggingRequest(String url, wc listener) {
        // Passes method code 0; the listener is also wrapped in a FirebaseStateHolder with 15 and
        // passed as the third argument.
        super(0, url, new FirebaseStateHolder(listener, 15));

        this.listener = listener;

        DebugLogger logger = new DebugLogger();
        this.logger = logger;

        if (DebugLogger.isEnabled()) {
            logger.logEvent("onNetworkRequest", new AdCallable(url, "GET", null, null, 14, false));
        }
    }

    @Override
    public final fr OooO00o(Y1 response) {
        P1 p1 = uffb0uff93uffa3uffc3uffa3uffaeuffcfuff9auffc2uffc2.OooOoO0(response);
        return new fr(response, p1);
    }

    @Override
    public final void OooO0o0(Object result) {
        Y1 response = (Y1) result;
        Map headers = response.OooO0OO;
        DebugLogger logger = this.logger;
        if (DebugLogger.isEnabled()) {
            int i = response.OooO00o;
            logger.logEvent("onNetworkResponse",
                    new AdCallable(i, headers, 12));
            // Only 2xx codes count as success. A 404 gives i >= 300 and logs an error event, while
            // a 204 does not.
            if (i < 200 || i >= 300) {
                AuthError errorDetails = new AuthError(null, 0);
                logger.logEvent("onNetworkRequestError", errorDetails);
            }
        }
        if (DebugLogger.isEnabled() && response.OooO0O0 != null) {
            logger.logEvent("onNetworkResponseBody", new NativeAdWrapper(response.OooO0O0, 8));
        }

        // Runs whether or not logging is on, and receives the same response object rather than a
        // parsed body.
        listener.OooO0O0(result);
    }
}
