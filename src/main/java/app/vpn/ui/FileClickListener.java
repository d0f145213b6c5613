/*
 * Tap handler for a file-picker row. A directory is opened through the activity. A file whose
 * extension is exactly "sks" is opened as a stream and passed to importConfig, and any other file
 * is ignored.
 */
package app.vpn.ui;

import android.view.View;
import android.widget.Toast;

import com.evnelio.http.R;
import com.evnelio.vpn.activities.ConfigImportFileActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import app.servers.FileListAdapter;

public final class FileClickListener implements View.OnClickListener {
    public final FileListAdapter host;
    /**
     * Row index into the activity's files list, fixed when the listener was created.
     */
    public final int position;

    public FileClickListener(FileListAdapter fileListAdapter, int i) {
        this.host = fileListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ConfigImportFileActivity configImportFileActivity = (ConfigImportFileActivity) this.host.source;
        if (configImportFileActivity != null) {
            File file = new File(((FileItem) configImportFileActivity.files.get(this.position)).path);
            if (file.isDirectory()) {
                configImportFileActivity.openDirectory(((FileItem) configImportFileActivity.files.get(this.position)).path);
            } else {
                // A null extension counts as no match, and the check is case-sensitive, so
                // "profile.SKS" is not imported.
                String extension = ConfigImportFileActivity.getExtension(file);
                // Only .sks files are imported
                if (extension != null && extension.equals("sks")) {
                    try {
                        // If the file can't be opened, for example because it vanished after
                        // listing, a short toast (flag 0 is Toast.LENGTH_SHORT) replaces the
                        // import.
                        configImportFileActivity.importConfig(new FileInputStream(file));
                    } catch (FileNotFoundException e) {
                        Toast.makeText(configImportFileActivity, R.string.error_file_not_found, 0).show();
                    }
                }
            }
        }
    }
}
