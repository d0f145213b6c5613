package app.ads2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Shows the ads debug message dialogs. */
public class ConfigStore {
    /** The dialog is shown on the main thread, whatever thread reports the message. */
    public static void showMessage(Context context, String message, boolean isError, boolean neutralOnly) {
        new Handler(Looper.getMainLooper()).post(
                new MessageDialogRunnable(context, message, isError, neutralOnly));
    }
}
