/*
 * Fetches a remote config with an HTTP GET on a background thread, then on the UI thread compares
 * its Version with the stored one. A newer download is handed to the activity to save. Otherwise a
 * check that is not silent shows the servers-updated dialog, and failures show an error alert. The
 * request and url fields must be set before execute, because doInBackground ignores its arguments
 * and onPostExecute does nothing when request is null.
 */
package config;

import android.os.AsyncTask;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.evnelio.vpn.EvnelioActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import app.service2.UpdateRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateCheckTask extends AsyncTask<String, String, String> {
    /**
     * Carries the activity and the silent flag. When it is null, the fetched result is dropped.
     */
    public UpdateRequest request;
    public String url;

    static {
        byte[] bytes = {(byte) (-525903247 >>> 3), (byte) (417978923 >>> 3), (byte) (1163133407 >>> 16),
                (byte) (1165475665 >>> 20), (byte) (1723345384 >>> 5), (byte) (1697214342 >>> 20),
                (byte) (-565611019 >>> 13)};

        new String(bytes);
    }

        @Override
        public String doInBackground(String... urls) {
            HttpURLConnection urlConnection = null;
            BufferedReader reader = null;
            try {
                StringBuilder result = new StringBuilder();
                // The property points a run at another server (a loopback one in tests).
                URL url = new URL(System.getProperty("evnelio.configUrl", this.url));
                urlConnection = (HttpURLConnection)url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.connect();
                reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));

                String line;
                // readLine strips line breaks, so the lines are joined with nothing between them.
                while((line = reader.readLine()) != null) {
                    result.append(line);
                }

                return result.toString();
            } catch (Exception e) {
                e.printStackTrace();
                // Errors are returned as text with a fixed prefix rather than thrown, and
                // onPostExecute tells failure apart by that prefix.
                return "Error al obtener datos: " + e.getMessage();
            } finally {
                // Cleanup runs on both paths, and a close failure is ignored so it cannot replace
                // the returned value.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ignored) {
                    }
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            if (this.request != null) {
                try {
                    // Any response containing the prefix substring counts as a failure.
                    boolean noError = !result.contains("Error al obtener datos");
                    boolean flag = this.request.silent;
                    EvnelioActivity instance = (EvnelioActivity)this.request.activity;
                    if (noError) {
                        ConfigManager configManager = instance.serversHolder;
                        // This decryption is done only to read the new Version. A bad payload
                        // throws here and is caught by the outer handler.
                        String decrypted = CryptoUtils.decrypt(configManager.configKey, result);
                        boolean newVersionExistence;
                        try {
                            // The call order is isNewerVersion(downloaded, stored). For example, a
                            // downloaded 1.3 against a stored 1.2 is newer, while equal versions
                            // are not. A JSON error counts as not newer.
                            String Version = instance.serversHolder.getVersion();
                            String newVersion = (new JSONObject(decrypted)).getString("Version");
                            newVersionExistence = ConfigManager.isNewerVersion(newVersion, Version);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            newVersionExistence = false;
                        }

                        if (newVersionExistence) {
                            // The still encrypted response is handed on.
                            EvnelioActivity.saveConfigAndNotify(instance, result);
                        } else if (!flag) {
                            EvnelioActivity.showServersUpdatedDialog(instance);
                        }
                    } else if (result.contains("Error al obtener datos") && !flag) {
                        showUpdateError(instance);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Silent checks absorb decrypt and other errors without showing a dialog.
                    if (!this.request.silent) {
                        showUpdateError((EvnelioActivity)this.request.activity);
                    }
                }
            }

        }

        // The error alert of a check the user asked for; it also ends the loading dialog.
        private static void showUpdateError(EvnelioActivity activity) {
            // Dialog type 1 is SweetAlertDialog's error type.
            String message = "There is an error occurred while checking for update.\nNote: If this error still continue please contact the developer for further assistance.";
            (new SweetAlertDialog(activity, 1)).setTitleText("Error al Actualizar").setContentText(message).show();
            // The loading dialog from the start of the check is closed once the alert is shown.
            activity.loadingDialog.dismiss();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
}
