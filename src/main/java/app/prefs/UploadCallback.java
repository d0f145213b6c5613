/*
 * Receives an upload's status code, error if any, and response bytes.
 */
package app.prefs;

import java.io.IOException;

public interface UploadCallback {
    void onComplete(int statusCode, IOException error, byte[] body);
}
