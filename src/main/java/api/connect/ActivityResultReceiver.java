/*
 * Contract for receiving an activity's result Intent together with its integer result code.
 */
package api.connect;

import android.content.Intent;

public interface ActivityResultReceiver {
    void deliverResult(Intent data, int resultCode);
}
