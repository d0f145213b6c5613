/*
 * Options pass through unchanged. The broadcast goes out with a null permission, so receivers need
 * no permission to get it.
 */
package app.prefs;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

// Sends a broadcast with options (API 34 and later).
public final class BroadcastHelper {
    public static BroadcastOptions configureOptions(BroadcastOptions options) {
        return options;
    }

    public static void sendBroadcast(Context context, Intent intent, Bundle options) {
        context.sendBroadcast(intent, null, options);
    }
}
