/*
 * A thread that, when started, makes one HTTP GET to its URL and logs any non-2xx status or
 * exception without retrying.
 */
package ads.core;

import java.net.HttpURLConnection;
import java.net.URL;

/** Kind 0: pings a URL once on its own thread, as ad click and impression pings do. */
public final class WorkerThread extends Thread {
    private final int kind;
    private final String url;

    public WorkerThread(int kind, String url) {
        this.kind = kind;
        this.url = url;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
            // getResponseCode sends the request and blocks for up to the 60 s connect and 60 s
            // read timeouts; the body is never read.
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                AdsLog.warn("Received non-success response code " + code + " from pinging URL: " + url);
            }
        } catch (Exception e) {
            AdsLog.warn("Error while pinging URL: " + url + ". " + e.getMessage());
        } finally {
            if (connection != null) {
                // Runs in finally so the connection is released on both success and failure.
                connection.disconnect();
            }
        }
    }
}
