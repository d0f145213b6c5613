/*
 * Sends a request that decodes the response body to a String and passes it to a StringListener.
 * OooO00o picks the charset from the Content-Type header. OooO0o0 logs the decoded body and
 * forwards it. OooO0OO and OooOOO0 supply the headers and body given at construction.
 */
package app.ads2;

import com.google.android.gms.internal.ads.P1;
import com.google.android.gms.internal.ads.Y1;
import com.google.android.gms.internal.ads.a2;
import com.google.android.gms.internal.ads.fr;
import com.google.android.gms.internal.ads.uffb0uff93uffa3uffc3uffa3uffaeuffcfuff9auffc2uffc2;
import com.google.android.gms.internal.ads.sm;
import com.google.android.gms.internal.ads.wc;

import ads.core.DebugLogger;
import app.ads.NativeAdWrapper;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class StringRequest extends a2 {
    public final HashMap headers;
    public final byte[] body;

    public final StringListener listener;

    public final Object lock = new Object();

    public final DebugLogger logger;

    public StringRequest(
            int method,
            String url,
            StringListener listener,
            sm error,
            byte[] body,
            HashMap headers,
            DebugLogger logger) {
        super(method, url, error);
        this.body = body;
        this.headers = headers;
        this.logger = logger;

        this.listener = listener;
    }

    @Override
    public final fr OooO00o(Y1 response) {
        String parsed;
        try {
            // Used when no charset parameter is found in the header.
            String charset = "ISO-8859-1";
            final Map<String, String> headers = response.OooO0OO;
            if (headers != null) {
                String contentType = headers.get("Content-Type");
                if (contentType != null) {
                    // Index 0 is the media type, so parameters start at 1. For "text/html;
                    // charset=UTF-8" the second part trims and splits into ["charset", "UTF-8"],
                    // giving UTF-8. The first matching charset wins, and the name match is
                    // case-sensitive.
                    String[] params = contentType.split(";", 0);
                    for (int i = 1; i < params.length; i++) {
                        String[] pair = params[i].trim().split("=", 0);
                        if (pair.length == 2) {
                            if (pair[0].equals("charset")) {
                                charset = pair[1];
                                break;
                            }
                        }
                    }
                }
            }
            parsed = new String(response.OooO0O0, charset);
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name falls back to the platform default charset.
            parsed = new String(response.OooO0O0);
        }
        P1 p1 = uffb0uff93uffa3uffc3uffa3uffaeuffcfuff9auffc2uffc2.OooOoO0(response);
        return new fr(parsed, p1);
    }

    @Override
    public final Map<String, String> OooO0OO() {
        Map<String, String> h = headers;
        // Never returns null, so callers such as NetworkClient can log the map directly.
        return h == null ? Collections.emptyMap() : h;
    }

    @Override
    public final void OooO0o0(Object response) {
        String body = (String) response;

        if (DebugLogger.isEnabled() && body != null) {
            // Re-encodes with the platform default charset, so the logged bytes can differ from
            // the bytes received.
            byte[] body2 = body.getBytes();
            logger.logEvent("onNetworkResponseBody", new NativeAdWrapper(body2, 8));
        }

        wc listener;
        synchronized (lock) {
            listener = this.listener;
        }

        listener.OooO0O0(body);
    }

    @Override
    public final byte[] OooOOO0() {
        byte[] b = body;
        // May be null; a null body is passed through unchanged.
        return b == null ? null : b;
    }
}
