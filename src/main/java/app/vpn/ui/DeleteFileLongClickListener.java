/*
 * Long-press handler for a file-picker row. It looks up the row's FileItem in the hosting
 * activity's files list by the stored position. For anything that isn't a directory, it shows a
 * confirmation dialog titled for deleting a file, and the Yes button's listener gets both the
 * activity and the File.
 */
package app.vpn.ui;

import androidx.appcompat.app.AlertDialog;

import android.view.View;

import com.google.android.gms.internal.ads.yd;
import com.evnelio.http.R;
import com.evnelio.vpn.activities.ConfigImportFileActivity;

import java.io.File;

import app.servers.FileListAdapter;
import ads2.DialogActionListener;

public final class DeleteFileLongClickListener implements View.OnLongClickListener {
    public final FileListAdapter host;
    /**
     * Position captured when the listener was made; it indexes the activity's files list directly,
     * so it must still match that list when the press arrives.
     */
    public final int position;

    public DeleteFileLongClickListener(FileListAdapter fileListAdapter, int position) {
        this.host = fileListAdapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The adapter's source is cast to the activity; a null source makes the press do nothing,
        // yet it still returns true.
        ConfigImportFileActivity configImportFileActivity = (ConfigImportFileActivity) this.host.source;
        if (configImportFileActivity != null) {
            File file = new File(((FileItem) configImportFileActivity.files.get(this.position)).path);
            // Directories cannot be deleted from the list
            if (!file.isDirectory()) {
                AlertDialog dialog = new AlertDialog.Builder(configImportFileActivity).create();
                dialog.setTitle(R.string.title_delete_file);
                String string = configImportFileActivity.getString(R.string.alert_delete_file);
                dialog.setMessage(string);
                // -1 is DialogInterface.BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE.
                dialog.setButton(-1, configImportFileActivity.getString(R.string.yes), new yd(configImportFileActivity, file));
                dialog.setButton(-2, configImportFileActivity.getString(R.string.no), new DialogActionListener(1));
                dialog.show();
            }
        }
        // Returning true consumes the long press in every case, directories included.
        return true;
    }
}
