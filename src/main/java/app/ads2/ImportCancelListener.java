/*
 * Handles a dialog being cancelled rather than answered by closing a DialogHost or finishing a
 * ConfigImportFileActivity, chosen by the type field.
 */
package app.ads2;

import android.content.DialogInterface;

import com.evnelio.vpn.activities.ConfigImportFileActivity;

public final class ImportCancelListener implements DialogInterface.OnCancelListener {

    public final int type;

    /**
     * Cast in onCancel to the class implied by type; a mismatched pairing throws
     * ClassCastException.
     */
    public final Object target;

    public ImportCancelListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // type 0 closes the dialog host, any other type finishes the import activity
        switch (type) {
            case 0:
                ((DialogHost) target).close();
                return;
            default:
                ((ConfigImportFileActivity) target).finish();
                return;
        }
    }
}
