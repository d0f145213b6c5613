package api.connect;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Provides an activity and listens for dialog cancellation.
 */
public abstract class DialogHost implements DialogInterface.OnCancelListener {
    /**
     * Subclasses supply the activity and must implement onCancel themselves.
     */
    public abstract Activity getActivity();
}
