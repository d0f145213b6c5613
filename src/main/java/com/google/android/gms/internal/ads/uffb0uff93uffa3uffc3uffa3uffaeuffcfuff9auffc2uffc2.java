/*
 * OooOoO0 scans Cache-Control tokens, returns null on no-cache or no-store, and otherwise fills a
 * P1 with the body, ETag, headers and an expiry time.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.Map;

/** Static helpers: the signals program settings, and a response's cache entry from its headers. */
public final class uffb0uff93uffa3uffc3uffa3uffaeuffcfuff9auffc2uffc2 {
    private uffb0uff93uffa3uffc3uffa3uffaeuffcfuff9auffc2uffc2() {
    }

    public static W3 OooOoO(Context context, fr reporter) {
        return new W3(reporter);
    }

    /** As Volley's HttpHeaderParser: null when the server forbids caching, else fresh for max-age. */
    public static P1 OooOoO0(Y1 response) {
        Map<String, String> headers = response.OooO0OO;
        long maxAge = 0;
        String cacheControl = headers == null ? null : headers.get("Cache-Control");
        if (cacheControl != null) {
            for (String token : cacheControl.split(",")) {
                token = token.trim();
                // Matching is exact after trimming, so one forbidding token anywhere in the list
                // returns null before an entry is made.
                if (token.equals("no-cache") || token.equals("no-store")) {
                    return null;
                }
                if (token.startsWith("max-age=")) {
                    try {
                        // A bad number such as max-age=abc is ignored and maxAge keeps its earlier
                        // value, 0 if none.
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
        P1 entry = new P1();
        entry.data = response.OooO0O0;
        entry.etag = headers == null ? null : headers.get("ETag");
        // Expiry is now plus max-age in milliseconds: max-age=60 gives now + 60000; with no
        // max-age it is now.
        entry.ttl = System.currentTimeMillis() + maxAge * 1000;
        entry.headers = headers;
        return entry;
    }
}
