/*
 * Captures one upload's outcome so that it can be run later as a Runnable; run passes every
 * captured field unchanged to the listener's onResult.
 */
package app.prefs;

import java.util.Map;

// Hands an upload's outcome to its listener.
public final class UploadResult2 implements Runnable {
    public final String appId;
    public final UploadListener listener;
    public final int statusCode;
    public final Throwable error;
    public final byte[] body;
    public final Map headers;

    public UploadResult2(String appId, UploadListener listener, int statusCode, Throwable error, byte[] body, Map headers) {
        this.appId = appId;
        this.listener = listener;
        this.statusCode = statusCode;
        this.error = error;
        this.body = body;
        this.headers = headers;
    }

    @Override
    public final void run() {
        // The listener is never checked, so a null one throws here when the task runs.
        listener.onResult(appId, statusCode, error, body, headers);
    }
}
