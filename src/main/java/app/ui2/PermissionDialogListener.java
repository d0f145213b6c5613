/*
 * Click handler for a permission dialog on the config import screen, where the kind decides
 * between asking again and leaving.
 */
package app.ui2;

import android.content.DialogInterface;

import com.evnelio.vpn.activities.ConfigImportFileActivity;

import androidx.core.app.ActivityCompat;

/**
 * Kind 0 asks for storage permission; any other kind closes the activity.
 */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ConfigImportFileActivity activity;

    public PermissionDialogListener(ConfigImportFileActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                // Request code 1 lets the activity match the permission result to this request;
                // the dialog is dismissed without waiting for that result.
                ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                this.activity.finish();
                return;
        }
    }
}
