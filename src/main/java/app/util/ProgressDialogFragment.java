/*
 * Dialog fragment that returns the AlertDialog assigned to its dialog field. When that field is
 * empty, it builds an empty AlertDialog from the host activity once and reuses it. Cancellation is
 * passed on to cancelListener when one is set.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import app.common.Preconditions;

public final class ProgressDialogFragment extends DialogFragment {
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog dialog;
    public AlertDialog defaultDialog;

    public ProgressDialogFragment() {}

    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final Dialog onCreateDialog(final Bundle bundle) {
        if (this.dialog == null) {
            // Without a supplied dialog, the fragment is told not to show its dialog itself, and
            // the empty fallback is cached in defaultDialog.
            this.setShowsDialog(false);
            if (this.defaultDialog == null) {
                final Activity activity = this.getActivity();
                Preconditions.checkNotNull(activity);
                this.defaultDialog = new AlertDialog.Builder(activity).create();
            }
            return this.defaultDialog;
        }
        return this.dialog;
    }

    public ProgressDialogFragment(int i) {}
}
