/*
 * Dialog click listener that deletes the chosen file, then refreshes the activity's listing and
 * closes the dialog.
 */
package com.google.android.gms.internal.ads;

import android.content.DialogInterface;

import com.evnelio.vpn.activities.ConfigImportFileActivity;

import java.io.File;

/** "Yes" of the delete-file dialog: deletes the file and lists its folder again. */
public final class yd implements DialogInterface.OnClickListener {
    public final ConfigImportFileActivity activity;
    public final File file;

    public yd(ConfigImportFileActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        file.delete();
        // Relisting after the delete makes the removed file drop out; it reloads currentPath, the
        // folder the activity is showing.
        activity.openDirectory(activity.currentPath);
        dialog.dismiss();
    }
}
