/*
 * Pairs an int kind with an optional value, and also performs one blocking HTTP exchange that
 * turns a request into a Y1 of status, whole body and headers, or into a d2 on I/O failure.
 */
package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** A kinded value; kind 27 carries a signal result posted to the data bus. */
public final class q3 {
    public final int kind;
    public final Object value;

    public q3(int kind) {
        this(null, kind);
    }

    public q3(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /** Kind 5: the ads HTTP network (Volley's BasicNetwork): sends the request, reads the whole answer. */
    public final Y1 OooO00o(a2 request) throws d2 {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            // request.method indexes this array, so 0 is GET and 7 is PATCH; any other value
            // throws ArrayIndexOutOfBoundsException, which the IOException catch does not turn
            // into d2.
            connection.setRequestMethod(new String[] {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH"}[request.method]);
            for (Map.Entry<String, String> header : request.OooO0OO().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            byte[] body = request.OooOOO0();
            if (body != null) {
                // Output must be enabled before getOutputStream is called; a null body sends
                // nothing.
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = connection.getResponseCode();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            // Status 400 and up is read from the error stream, which may be null; the in != null
            // guard then leaves the body empty, and try-with-resources skips closing a null
            // resource.
            try (InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; in != null && (n = in.read(buffer)) != -1; ) {
                    data.write(buffer, 0, n);
                }
            }
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                // HttpURLConnection lists the status line under a null key, which the
                // case-insensitive TreeMap cannot take; only the first value of each header is
                // kept.
                if (header.getKey() != null) {
                    headers.put(header.getKey(), header.getValue().get(0));
                }
            }
            return new Y1(code, data.toByteArray(), headers);
        } catch (IOException e) {
            // Connection, write and read failures all surface as d2 carrying the exception's text,
            // and disconnect still runs in finally.
            throw new d2(e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
