/*
 * Fetches an admin message as JSON over HTTP in the background. When its SendMessage number
 * differs from the one last confirmed, it posts a notification and shows a dialog with the text.
 * doInBackground joins the response lines into one string, or returns the sentinel "error" on any
 * exception, and closes the reader, stream and connection on every exit. onPostExecute runs on the
 * UI thread and uses the holder's activity and shared preferences. SmsConfirmListener later stores
 * the confirmed number so the same message is not shown again.
 */
package app.ui2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.evnelio.http.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import app.messaging.NotificationChannelHelper;

public final class MessageFetchTask extends AsyncTask<String, Integer, String> {
    /**
     * Supplies the activity and preference state; it must be set before execution because both
     * callbacks dereference it.
     */
    public SmsActivityContext holder;
    /**
     * Kept in fields so every exit path of doInBackground can close whatever was opened before a
     * failure.
     */
    public HttpURLConnection connection;
    public InputStream stream;
    public BufferedReader reader;

    @Override
    public final String doInBackground(String... strArr) {
        try {
            // The endpoint comes from a system property when it is set, otherwise from the
            // built-in default.
            this.connection = (HttpURLConnection) new URL(System.getProperty("evnelio.messageUrl", "https://messages.example/raw")).openConnection();
            this.connection.setRequestMethod("GET");
            this.stream = this.connection.getInputStream();
            this.reader = new BufferedReader(new InputStreamReader(this.stream));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String readLine = this.reader.readLine();
                // At end of stream the resources are closed in reverse order of opening, close
                // errors are ignored, and the joined body is returned.
                if (readLine == null) {
                    String sb2 = sb.toString();
                    BufferedReader bufferedReader = this.reader;
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException unused) {
                        }
                    }
                    InputStream inputStream = this.stream;
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException unused2) {
                        }
                    }
                    HttpURLConnection httpURLConnection = this.connection;
                    if (httpURLConnection == null) {
                        return sb2;
                    }
                    httpURLConnection.disconnect();
                    return sb2;
                }
                // readLine drops line terminators, so a body of two lines {"a": and 1} becomes
                // {"a":1}; JSON parsing is unaffected.
                sb.append(readLine);
            }
        } catch (Exception unused3) {
            // Any failure, from opening the URL to reading, becomes the sentinel that
            // onPostExecute checks; a body that is literally error is treated the same way.
            String str = "error";
            BufferedReader bufferedReader = this.reader;
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException unused4) {
                }
            }
            InputStream inputStream = this.stream;
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException unused5) {
                }
            }
            HttpURLConnection httpURLConnection = this.connection;
            if (httpURLConnection == null) {
                return str;
            }
            httpURLConnection.disconnect();
            return str;
        } catch (Throwable th) {
            // Errors that are not Exceptions still release resources before propagating.
            BufferedReader bufferedReader = this.reader;
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException unused6) {
                }
            }
            InputStream inputStream = this.stream;
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException unused7) {
                }
            }
            HttpURLConnection httpURLConnection2 = this.connection;
            if (httpURLConnection2 != null) {
                httpURLConnection2.disconnect();
            }
            throw th;
        }
    }

    @Override
    public final void onCancelled() {
        super.onCancelled();
        this.holder.getClass();
    }

    @Override
    public final void onPostExecute(String str) {
        String str2 = str;
        if (str2.equals("error")) {
            this.holder.getClass();
            return;
        }
        Context activity = this.holder.activity;
        SmsAlertState state = this.holder.smsState;
        try {
            // Malformed JSON, a missing key or a failure while building the notification ends the
            // method silently in the catch below.
            JSONObject jSONObject = new JSONObject(str2);
            // The server's SendMessage is compared with the last confirmed value under key 00,
            // which defaults to 0, so a fresh install shows any nonzero message.
            if (jSONObject.getInt("SendMessage") != ((SharedPreferences) state.prefs).getInt("00", 0)) {
                ((SharedPreferences) state.prefs).edit().putBoolean("firstStartSMS", true).commit();
                Boolean bool = new Boolean(((SharedPreferences) state.prefs).getBoolean("firstStartSMS", true));
                if (bool.booleanValue()) {
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append(jSONObject.getString("MyMessage"));
                    NotificationManager notificationManager = (NotificationManager) activity.getSystemService("notification");
                    Notification.Builder builder = new Notification.Builder(activity);
                    // Channels exist only from Android O, so the channel is created and attached
                    // to the builder only there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannelHelper.setChannelId(builder, activity.getPackageName() + ".smsupdater");
                        NotificationChannel channel = NotificationChannelHelper.createSmsUpdateChannel(activity.getPackageName() + ".smsupdater");
                        NotificationChannelHelper.setBlue3Light(channel);
                        notificationManager.createNotificationChannel(channel);
                    }
                    // Defaults -1 turns on sound, vibration and lights together, and priority 1 is
                    // high priority on devices without channels.
                    builder.setStyle(new Notification.BigTextStyle(builder).bigText(stringBuffer.toString()).setBigContentTitle("New Message From Admin").setSummaryText("Announcements")).setContentTitle("New Message From Admin").setContentText(stringBuffer.toString()).setDefaults(-1).setPriority(1).setSmallIcon(R.drawable.ic_launcher);
                    notificationManager.notify(4129, builder.getNotification());
                    // The dialog is kept in the shared state; its confirm listener gets the raw
                    // body so it can store the same SendMessage value.
                    state.dialog = new SweetAlertDialog(activity, 3);

                    ((SweetAlertDialog) state.dialog).setTitleText("NEW MESSAGE FROM ADMIN");
                    ((SweetAlertDialog) state.dialog).setContentText(stringBuffer.toString());
                    ((SweetAlertDialog) state.dialog).setConfirmText("CONFIRM");
                    ((SweetAlertDialog) state.dialog).setCancelable(true);
                    ((SweetAlertDialog) state.dialog).setConfirmClickListener(new SmsConfirmListener(holder, str2));
                    ((SweetAlertDialog) state.dialog).show();
                }
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onPreExecute() {
    }
}
