/*
 * When run, builds and shows an alert with the stored message, titled Error or Info, using the
 * builder created by the request config in AdServices.
 */
package app.ads2;

import android.app.AlertDialog;
import android.content.Context;

import app.ads.internal.AdServices;

public final class MessageDialogRunnable implements Runnable {

    public final Context context;

    public final String message;

    public final boolean isError;

    /**
     * True gives a single Dismiss button; false shows Learn More and Dismiss instead, with Learn
     * More handing this runnable to a type 2 FileDialogClickListener that opens a help page using
     * the stored context.
     */
    public final boolean neutralOnly;

    public MessageDialogRunnable(Context ctx, String msg, boolean isError, boolean neutralOnly) {
        context = ctx;
        message = msg;
        this.isError = isError;
        this.neutralOnly = neutralOnly;
    }

    @Override
    public final void run() {
        AlertDialog.Builder builder = AdServices.INSTANCE.requestConfig.createBuilder(context);
        builder.setMessage(message);
        if (isError) {
            builder.setTitle("Error");
        } else {
            builder.setTitle("Info");
        }
        if (neutralOnly) {
            // A null listener leaves the button to just dismiss the dialog.
            builder.setNeutralButton("Dismiss", null);
        } else {
            builder.setPositiveButton("Learn More", new FileDialogClickListener(this, 2));
            builder.setNegativeButton("Dismiss", null);
        }
        builder.create().show();
    }
}
