/*
 * Performs one HTTP request on a new thread and posts its outcome to the network helper's worker.
 * run returns as soon as the thread starts. The thread collects the status code, headers, body and
 * any IOException, then hands all of them to the callback together.
 */
package app.prefs;

import app.state.FirebaseStateHolder;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Fetches an app's remote config; the outcome goes to the callback on the measurement worker.
public final class FetchTask implements Runnable {
    public final BundleHelper network;
    public final String appId;
    public final URL url;
    public final byte[] body;
    public final Map headers;
    public final FirebaseStateHolder callback;

    public FetchTask(BundleHelper network, String appId, URL url, byte[] body, Map headers, FirebaseStateHolder callback) {
        this.network = network;
        this.appId = appId;
        this.url = url;
        this.body = body;
        this.headers = headers;
        this.callback = callback;
    }

    @Override
    public final void run() {
        new Thread(() -> {
            int code = 0;
            IOException error = null;
            byte[] response = null;
            Map<String, List<String>> responseHeaders = null;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) url.openConnection();
                // Allows 60 s to connect and 61 s for each read.
                connection.setConnectTimeout(60000);
                connection.setReadTimeout(61000);
                // Redirects are not followed, so a 3xx code reaches the callback with its own
                // headers and body.
                connection.setInstanceFollowRedirects(false);
                if (headers != null) {
                    for (Object key : headers.keySet()) {
                        connection.addRequestProperty((String) key, (String) headers.get(key));
                    }
                }
                // getResponseCode sends the request and waits for the status line.
                code = connection.getResponseCode();
                responseHeaders = connection.getHeaderFields();
                // The body is read only for codes below 400; for 4xx and 5xx responses it stays
                // null.
                if (code < 400) {
                    try (InputStream in = connection.getInputStream()) {
                        response = in.readAllBytes();
                    }
                }
            } catch (IOException e) {
                // If the failure happens before a status arrives, code stays 0.
                error = e;
            } finally {
                if (connection != null) {
                    // The connection is disconnected whether or not the request succeeded.
                    connection.disconnect();
                }
            }
            final int status = code;
            final IOException failure = error;
            final byte[] data = response;
            // Null headers become an empty map, so the callback never receives a null map.
            final Map found = responseHeaders == null ? new HashMap<>() : responseHeaders;
            // The callback runs on the worker thread, not on this fetch thread.
            network.getWorker().post(() -> callback.onFailure(appId, status, failure, data, found));
        }).start();
    }
}
