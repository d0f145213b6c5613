/*
 * Plain AlertDialog.Builder subclass with only a context constructor.
 */
package app.tasks;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The app's dialog builder. */
public class Logger extends AlertDialog.Builder {
    public Logger(Context context) {
        super(context);
    }
}
