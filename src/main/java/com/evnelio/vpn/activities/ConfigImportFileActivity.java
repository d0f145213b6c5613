/*
 * Browses shared storage from its root and shows each folder's entries in a RecyclerView through
 * FileListAdapter. The adapter is given this screen and the shared files list. openDirectory
 * refills that list and notifies the adapter, so the adapter must exist first; onCreate builds it
 * before opening the root, either directly or after the permission dialog. importConfig writes a
 * stream's text as Config.json and keeps the previous file as Config.json.old until ConfigManager
 * reports a version. Without a version it restores the old file.
 */
package com.evnelio.vpn.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnelio.http.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import app.ads2.ImportCancelListener;
import app.servers.FileListAdapter;
import app.ui2.BaseThemedActivity;
import app.ui2.PermissionDialogListener;
import app.vpn.ui.FileItem;
import config.ConfigManager;

/**
 * Lists the files of a folder of the shared storage; a tapped .sks file that is a config becomes the server config
 * (Config.json, as the server update stores it).
 */
public class ConfigImportFileActivity extends BaseThemedActivity {
    /**
     * Raw list shared with the adapter; it is cleared and refilled in place, never replaced.
     */
    public final ArrayList files = new ArrayList();
    public FileListAdapter adapter;
    public String currentPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_import);
        setupToolbar(findViewById(R.id.tool_bar));
        RecyclerView list = findViewById(R.id.recycler_files);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FileListAdapter(this, files);
        list.setAdapter(adapter);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            openDirectory(Environment.getExternalStorageDirectory().getPath());
        } else {
            new AlertDialog.Builder(this).setTitle("Permiso de almacenamiento")
                    .setMessage("Para importar una configuración se necesita acceso al almacenamiento.")
                    .setPositiveButton("Permitir", new PermissionDialogListener(this, 0))
                    .setNegativeButton("Cancelar", new PermissionDialogListener(this, 1))
                    .setOnCancelListener(new ImportCancelListener(this, 1)).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty results count as a denial and close the screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openDirectory(Environment.getExternalStorageDirectory().getPath());
        } else {
            finish();
        }
    }

    /**
     * Returns the text after the last dot, or null when the name has none: "a.b.sks" gives "sks",
     * ".sks" gives "sks" and "config." gives "".
     */
    public static String getExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? null : name.substring(dot + 1);
    }

    // The folder's entries by name, after a "..." entry that leads to its parent.
    public final void openDirectory(String path) {
        currentPath = path;
        files.clear();
        // listFiles returns null for an unreadable path or a path that isn't a folder, which
        // leaves only the parent entry.
        File[] children = new File(path).listFiles();
        if (children != null) {
            for (File child : children) {
                files.add(new FileItem(child.getName(), child.getPath(), DateFormat.getDateTimeInstance().format(new Date(child.lastModified()))));
            }
        }
        // Sorts by FileItem's natural order. The "..." entry is inserted after sorting so it stays
        // first.
        Collections.sort(files);
        String parent = new File(path).getParent();
        if (parent != null) {
            files.add(0, new FileItem("...", parent, parent));
        }
        adapter.notifyDataSetChanged();
    }

    public final void importConfig(InputStream in) {
        try {
            String config = ConfigManager.readStream(in);
            in.close();
            // The current config steps aside until ConfigManager reads the new one as a config with a version.
            File file = new File(getFilesDir(), "Config.json");
            File old = new File(getFilesDir(), "Config.json.old");
            // With no current Config.json this rename does nothing, and a rejected import then has
            // nothing to put back.
            file.renameTo(old);
            FileOutputStream out = new FileOutputStream(file);
            out.write(config.getBytes());
            out.close();
            // A null version rejects the import: the new file is deleted, the old one is renamed
            // back, and the thrown IOException reaches the same toast as a read failure.
            if (new ConfigManager(this).getVersion() == null) {
                file.delete();
                old.renameTo(file);
                throw new IOException("no config");
            }
            old.delete();
            Toast.makeText(this, "Configuración importada", Toast.LENGTH_SHORT).show();
            // Only a successful import closes the screen; after a failure it stays open for
            // another pick.
            finish();
        } catch (IOException e) {
            Toast.makeText(this, R.string.error_file_not_found, Toast.LENGTH_SHORT).show();
        }
    }
}
