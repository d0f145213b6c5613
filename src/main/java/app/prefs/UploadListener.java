package app.prefs;

import java.util.Map;

// Gets the outcome of one upload on the measurement worker.
public interface UploadListener {
    void onResult(String appId, int statusCode, Throwable error, byte[] body, Map headers);
}
