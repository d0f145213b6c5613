/*
 * Callback that receives a result code together with a data Intent.
 */
package intents;

import android.content.Intent;

public interface IntentResultHandler {
    void onResult(int resultCode, Intent data);
}
