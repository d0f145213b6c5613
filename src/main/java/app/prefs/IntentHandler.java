/*
 * A single callback that receives an Intent and returns nothing.
 */
package app.prefs;

import android.content.Intent;

public interface IntentHandler {
    void handleIntent(Intent intent);
}
