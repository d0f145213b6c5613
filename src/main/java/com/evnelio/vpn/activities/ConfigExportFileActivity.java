/*
 * Copies the app-private Config.json unchanged into Download/EvnelioVPN.sks on shared storage. If
 * write permission is already granted, it exports straight from onCreate. Otherwise a dialog that
 * can't be cancelled offers "Permitir", handled by FileDialogClickListener, or "Cancelar", which
 * finishes. The permission result exports on a grant and finishes otherwise. exportConfig finishes
 * the screen after success and after failure.
 */
package com.evnelio.vpn.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.evnelio.http.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import app.ads2.FileDialogClickListener;
import app.ui2.BaseThemedActivity;
import config.ConfigManager;

/** Writes the server config (Config.json) to Download/EvnelioVPN.sks, which the import screen reads. */
public class ConfigExportFileActivity extends BaseThemedActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            exportConfig();
        } else {
            new AlertDialog.Builder(this).setTitle("Permiso de almacenamiento")
                    .setMessage("Para exportar la configuración se necesita acceso al almacenamiento.")
                    .setPositiveButton("Permitir", new FileDialogClickListener(this, 3))
                    .setNegativeButton("Cancelar", (dialog, which) -> finish())
                    .setCancelable(false).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, as when the request is interrupted, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            exportConfig();
        } else {
            finish();
        }
    }

    public final void exportConfig() {
        // The name is fixed, so each export overwrites the previous one.
        File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "EvnelioVPN.sks");
        try {
            FileInputStream in = new FileInputStream(new File(getFilesDir(), "Config.json"));
            String config = ConfigManager.readStream(in);
            in.close();
            // Creates Download if it is absent. The result isn't checked, so a failure shows up as
            // an IOException from the stream below.
            target.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(target);
            out.write(config.getBytes());
            out.close();
            Toast.makeText(this, "Configuración exportada a " + target.getPath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            // Any read or write failure, a missing Config.json included, gives the same
            // file-not-found message.
            Toast.makeText(this, R.string.error_file_not_found, Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
