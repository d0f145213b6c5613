/*
 * Dispatches dialog clicks to one of four actions picked by the type given at construction,
 * casting the untyped target to whatever that action needs.
 */
package app.ads2;

import android.Manifest;
import android.content.DialogInterface;
import android.net.Uri;

import androidx.core.app.ActivityCompat;

import com.evnelio.vpn.activities.ConfigExportFileActivity;

import app.ads.internal.AdServices;

import java.util.concurrent.atomic.AtomicInteger;

public final class FileDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Decides the onClick branch; target must then be an AtomicInteger for 0, a DialogHost for 1,
     * a MessageDialogRunnable for 2 and a ConfigExportFileActivity otherwise, or the cast throws
     * ClassCastException.
     */
    public final int type;
    public final Object target;

    public FileDialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // type 0 stores the choice, 1 closes the host, 2 opens the help page, others request storage access
        switch (type) {
            case 0:
                ((AtomicInteger) target).set(which);
                return;
            case 1:
                ((DialogHost) target).close();
                return;
            case 2:
                AdServices.INSTANCE.requestConfig.openUri(((MessageDialogRunnable) target).context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                return;
            default:
                String[] perm = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Request code 100 lets the activity match this request when the permission result
                // comes back.
                ActivityCompat.requestPermissions((ConfigExportFileActivity) target, perm, 100);
                return;
        }
    }
}
