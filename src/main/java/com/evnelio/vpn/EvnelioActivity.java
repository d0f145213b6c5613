/*
 * Runs the main screen of a tunnel client. onCreate loads a decryption key from a raw properties
 * resource, builds the drawer, log list and tabs through setupMainUi, starts background fetch,
 * update and ad tasks, and registers a local broadcast receiver. Tapping the start button calls
 * saveServerConfig, which decrypts the selected server entry from ConfigManager's JSON array and
 * writes it, with a tunnelType code from 1 to 7, into the secure preference store.
 * startVpnOrPrompt then starts the tunnel, or stops it if one is already running. A remaining-time
 * total in milliseconds is split into days, hours, minutes and seconds by updateRemaining and
 * checked against ProfileInstallerState limits that can end the app. A one-second status timer and
 * LogUtil state callbacks keep the start button in step with LogUtil.mode through
 * updateButtonState.
 */
package com.evnelio.vpn;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.tasks.AccountAccessorProxy;
import app.tasks.BaseActivity;
import androidx.appcompat.app.AlertDialog;
import common.DrawerClickListener;
import common.DrawerToggle;
import androidx.core.content.ContextCompat;
import config.ConfigManager;
import config.CryptoUtils;
import config.UpdateCheckTask;
import errors.UpdateException;
import androidx.core.app.ActivityCompat;
import helpers.PostUpdateRunnable;
import inject.UpdateComponent;
import logging.ConnectionStatus;
import profile.LineListener;
import logging.LogUtil;
import logging.StateListener;
import app.vpn.ui.AesCipher;
import app.vpn.ui.LogAdapter;
import app.messaging.CipherHelper;
import app.messaging.NotificationChannelHelper;
import playcore.PlayLogger;
import profile.ProfileInstallerState;
import profile.ProfileResultHandler;
import app.secureprefs.SecureEditor;
import app.secureprefs.SecurePreferences;
import app.settings.AppPrefs;
import settings.RootChecker;
import app.tunnel.KeyProvider;
import app.tasks2.CompletableTask;
import app.tasks2.TaskExecutors;
import tasks.TaskSource;
import taskutil.TaskUtils;
import java.util.concurrent.TimeUnit;
import app.tunnel3.UdpTunnel;
import app.ui2.BaseThemedActivity;
import app.ui2.SmsActivityContext;
import app.ui2.MessageFetchTask;
import app.ui2.SmsAlertState;
import update.UpdateManager;
import update.UpdateManagerFactory;
import app.update.AppUpdateTask;
import update.UpdateService;
import updater.ManagerProvider;
import updater.ServiceConnector;
import app.prefs.V2rayLauncher;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.internal.ads.Ha;
import com.google.android.gms.internal.ads.Sb;
import com.google.android.gms.internal.ads.yq;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.evnelio.http.R;
import com.evnelio.sshservice.EvnelioService;
import com.evnelio.sshservice.StartVpn;
import com.evnelio.vpn.activities.ConfigGeralActivity;
import com.evnelio.vpn.servers.ServersActivity;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import org.conscrypt.Conscrypt;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for clicks, radio and compound toggles, log lines from LogUtil and
 * connection state changes. The lifecycle methods register and unregister these hooks in pairs:
 * onResume/onPause for LogUtil, and onCreate/onDestroy for the broadcast receiver and the log
 * adapter.
 */
public class EvnelioActivity extends BaseThemedActivity implements View.OnClickListener, android.widget.RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener, LineListener, StateListener {

    /**
     * Key used to decrypt the server data (SSH_SSL property)
     */
    public static String sshSslKey;
    /**
     * Tab labels handed to ActivityListHolder in setupMainUi. Their order sets the order of the
     * pager pages.
     */
    public static final String[] tabTitles = {"INICIO", "REGISTRO"};
    public TabLayout tabLayout;
    public LogAdapter logAdapter;
    public UpdateManager updateManager;
    public RecyclerView recyclerLog;
    public ViewPager viewPager;
    /**
     * Wraps the secure preference store (configStore) that saveServerConfig writes and
     * stopV2rayService, updateServerInfo and flushPrefs read.
     */
    public AppPrefs prefsHolder;
    public Sb navHolder;
    public Toolbar toolbar;
    public Button starterButton;
    public Handler handler;
    public TextInputEditText passwordEdit;
    /**
     * Created in setupMainUi. It supplies the server JSON array and its version, so onCreate can
     * only read it after setupMainUi has run.
     */
    public ConfigManager serversHolder;
    public ProgressDialog progressDialog;
    /**
     * Running total in milliseconds. Each updateRemaining call adds its argument to it, so it
     * grows with every call and is never reset here.
     */
    public long remainingMillis;
    public SweetAlertDialog loadingDialog;
    public Button btnAddTime;
    /**
     * Mirrors remainingMillis after every updateRemaining call. startCountdown reads zero as "no
     * time has been loaded yet".
     */
    public long lastTimeMillis;
    /**
     * Set only by startTimer. cancelTimer locks on this object, so it must be set before
     * cancelTimer runs.
     */
    public VpnTimeTracker countdownTimer;
    public long timerStartMillis;
    /**
     * Starts false. The first onResume reads the stored time file and then sets it true, so later
     * resumes skip that read.
     */
    public boolean firstResume;
    public TextView timeRemainingText;
    public LinearLayout timerLayout;
    public boolean connectPending;
    public Button cancelButton;
    /**
     * Parsed in onCreate from ProfileInstallerState text. A non-numeric text throws
     * NumberFormatException there.
     */
    public int limitSeconds;
    public Animation moveUpAnimation;
    /**
     * Parsed in onCreate. startCountdown compares it with ProfileInstallerState.expectedLimit
     * before it uses it as the first time value.
     */
    public int limitMinutes;
    public TextView txtCancel;
    public TextView serverNameText;
    public TextView serverCountryText;
    public ImageView serverFlag;
    public LinearLayout mainLayout;
    public UdpTunnel notifier;
    /**
     * Whole days in remainingMillis, as computed by updateRemaining.
     */
    public long remainingDays;
    /**
     * remainingDays converted back to milliseconds. Later parts subtract it to get the leftover
     * below one day.
     */
    public long daysBase;
    public long remainingHours;
    /**
     * remainingHours in milliseconds. It is subtracted before the minutes are computed.
     */
    public long hoursPart;
    public long remainingMinutes;
    public long remainingSeconds;
    /**
     * remainingMinutes in milliseconds. It is subtracted before the seconds are computed.
     */
    public long minutesPart;
    /**
     * Set true in onCreate. While it is true, entering the INICIANDO state in updateButtonState
     * stops the tunnel and exits the process.
     */
    public boolean serviceRunning;
    public SharedPreferences sharedPrefs;
    public TextView statusText;
    public BannerView bannerView;
    /**
     * Editor on the "EvneLioVPNGERAL" file. updateButtonState uses it to store saved_time.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * Fixed at 5. It serves as the caesarShift amount for every decrypted server field and is also
     * passed to AccountAccessorProxy.
     */
    public final int tunnelTypeCount;
    public final UpdateSnackbarHelper updateSnackbarHelperRef;
    /**
     * Local broadcast receiver registered in onCreate for the "MainUpdate" and open-logs actions,
     * and unregistered in onDestroy.
     */
    public final AccountAccessorProxy serviceReceiver;
    /**
     * Holds the status timer made by the latest onResume. onPause cancels it and sets it to null,
     * so at most one polling timer runs at a time.
     */
    private Timer statusTimer;

    /**
     * tunnelTypeCount is assigned before the receiver is built, because the receiver takes its
     * value as an argument.
     */
    public EvnelioActivity() {
        this.tunnelTypeCount = 5;
        this.updateSnackbarHelperRef = new UpdateSnackbarHelper(this);
        this.serviceReceiver =  new AccountAccessorProxy(this, tunnelTypeCount);
    }

    /**
     * Saves a downloaded server list and announces it. The response text is written over
     * Config.json in the app's files directory, a high-priority notification is posted, and one
     * second later PostUpdateRunnable is run with code 7. The notification sits after the write
     * inside the try, so a failed write skips both the notification and the delayed runnable and
     * only prints the stack trace.
     */
    public static void saveConfigAndNotify(EvnelioActivity activity, String stringResponse)
    {
        Intent notificationIntent = new Intent(activity,
                EvnelioActivity.class);
        // CLEAR_TOP makes a tap on the notification reuse the activity already on the stack
        // instead of stacking a second copy.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE is required for PendingIntents when targeting newer Android versions.
        // Here it stops receivers from changing the wrapped intent.
        PendingIntent intent = PendingIntent.getActivity(activity, 0,
                notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        builder = new Notification.Builder(activity);


        String id = (activity.getPackageName() + "update" + " server");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelHelper.setChannelId(builder, id);
        }


        String name = (activity.getPackageName() + "update" + " server");
        NotificationChannel mChannel = null;
        // Notification channels exist only from Android O on. Below that, mChannel stays null and
        // none of the channel calls run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mChannel = NotificationChannelHelper.createSmsUpdateChannel(name);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelHelper.setBlue3Light(mChannel);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel must exist before notify is called, or on Android O and later the
            // notification is dropped.
            notificationManager.createNotificationChannel(mChannel);
        }

        builder.setContentTitle("Actualizaci\u00f3n Finalizada")
                .setContentText("Lista de Servidores Actualizada correctamente")
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_HIGH)
                .setShowWhen(true)
                .setContentIntent(intent)
                .setColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.blue3))
                .setSmallIcon(R.drawable.ic_wkk);
        try {
            File file = new File(activity.getFilesDir(), "Config.json");

            // Try-with-resources closes the stream even if the write fails. getBytes uses the
            // platform default charset.
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(stringResponse.getBytes());
                out.flush();
            }
            // Uses a fixed id of 4130, so a second update replaces the earlier notification
            // instead of adding another.
            notificationManager.notify(4130, builder.getNotification());

            // The no-argument Handler binds to the calling thread's Looper, so this method must be
            // called on a thread that has one.
            new Handler().postDelayed(new PostUpdateRunnable(activity, 7), 1000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rotates each letter back by n places within its own case and leaves every other character as
     * it is. Adding 26 - n is the same as subtracting n modulo 26. With n from 0 to 26 the sum
     * stays non-negative, so % gives 0..25. Example with n = 5: shift is 21, 'F' (70) becomes (70
     * + 21 - 65) % 26 + 65 = 65, which is 'A', and 'a' becomes (97 + 21 - 97) % 26 = 21 past 'a',
     * which is 'v'.
     */
    public static String caesarShift(int n, String encryptedText) {
        String decryptedText = "";
        int shift = 26 - n;
        for (int i = 0; i < encryptedText.length(); i++) {
            char currentChar = encryptedText.charAt(i);
            if (Character.isLetter(currentChar)) {
                if (Character.isUpperCase(currentChar)) {
                    decryptedText += (char) ((currentChar + shift - 'A') % 26 + 'A');
                } else {
                    decryptedText += (char) ((currentChar + shift - 'a') % 26 + 'a');
                }
            } else {
                decryptedText += currentChar;
            }
        }
        return decryptedText;
    }


    /**
     * Shows a success dialog with the server list version and the ReleaseNotes field from the
     * loaded config. If loading or the lookup throws, releaseNotes is null, and string
     * concatenation then shows the text "null". The method dismisses activity.loadingDialog at the
     * end, so that field must be set beforehand.
     */
    public static void showServersUpdatedDialog(EvnelioActivity activity) {
        SweetAlertDialog builder = new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE);
        builder.setTitleText("Servidores Actualizados");
        // The escape pair is the keycap number-sign emoji placed before the version number.
        String header = "Version Servidores: #\ufe0f\u20e3" + activity.serversHolder.getVersion() + "\n\n";
        ConfigManager holder = activity.serversHolder;
        String releaseNotes;
        try {
            releaseNotes = holder.loadConfig().getString("ReleaseNotes");
        } catch (Exception e) {
            e.printStackTrace();
            releaseNotes = null;
        }
        builder.setContentText(header + releaseNotes);
        builder.setCancelText("Cerrar");
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        builder.show();
        activity.loadingDialog.dismiss();
    }

    /**
     * Shows the "time exceeded" dialog from the limite layout. Cancelling and outside taps are
     * turned off, so it only closes through its two buttons. DialogClickListener gets code 1 for
     * the cancel button and code 2 for the reward button.
     */
    public static void showTimeExceededDialog(EvnelioActivity mainActivity) {

        LayoutInflater factory = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        final View alertLayout = factory.inflate(R.layout.limite, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setView(alertLayout);

        ImageView image = alertLayout.findViewById(R.id.imageReward);
        TextView textReward1 = alertLayout.findViewById(R.id.textReward1);
        TextView textReward2 = alertLayout.findViewById(R.id.textReward2);
        Button title = alertLayout.findViewById(R.id.okRecompensa);
        Button cancel = alertLayout.findViewById(R.id.cancelReward);

        image.setImageResource(R.drawable.ic_launcher);
        textReward1.setText("Tiempo Excedido");
        textReward2.setText(mainActivity.getString(R.string.limit));
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // A transparent window background lets the inflated layout's own shape and corners show
        // instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);

        dialog.show();

        cancel.setOnClickListener(new DialogClickListener(mainActivity, dialog, 1));
        title.setOnClickListener(new DialogClickListener(mainActivity, dialog, 2));


        dialog.show();

    }

    /**
     * Reads the whole stream as text in 1024-char chunks with the default charset, and closes it
     * in every case. A read error is printed, and whatever was read before it is returned, so a
     * caller gets a partial or empty string instead of an exception.
     */
    public static String readStream(InputStream is) {
        StringBuilder sb = new StringBuilder();
        BufferedReader r = null;
        try {
            r = new BufferedReader(new InputStreamReader(is));
            int i;
            char[] buf = new char[1024];
            // read returns -1 at end of stream, which ends the loop. Each chunk appends only the i
            // chars actually read, not the whole buffer.
            while (0 < (i = r.read(buf, 0, buf.length))) {
                sb.append(buf, 0, i);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (r != null) {
                try {
                    r.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    /**
     * Builds the main UI. It replaces the content view set in onCreate with the drawer layout,
     * wires the navigation drawer through navHolder, sets up the server summary row and start
     * button, attaches a log list fed by LogUtil, and joins the two tabs to the pager. onCreate
     * must set navHolder's OooOOO and OooOOo0 fields to this activity first, because the drawer
     * code reads the views through them.
     */
    public final void setupMainUi() {

        setContentView(R.layout.activity_main_drawer);

        Toolbar mainToolbar = this.toolbar = findViewById(R.id.toolbar_main);

        // Navigation drawer
        Sb drawerHolder = this.navHolder;
        // Views are looked up through the activity stored in navHolder.OooOOO, not through this,
        // so that field must point at an activity whose content view is already the drawer layout.
        BaseActivity navActivity = (EvnelioActivity) drawerHolder.OooOOO;
        NavigationView navigationView = (NavigationView) navActivity.findViewById(R.id.drawerNavigationView);
        drawerHolder.OooOOOO = (DrawerLayout) navActivity.findViewById(R.id.drawerLayoutMain);
        ((ImageView) ((EvnelioActivity) drawerHolder.OooOOo0).findViewById(R.id.btn_drawer))
                .setOnClickListener(new DrawerClickListener(drawerHolder, 4));
        DrawerLayout drawerLayout = (DrawerLayout) drawerHolder.OooOOOO;
        EvnelioActivity drawerActivity = (EvnelioActivity) drawerHolder.OooOOO;
        // The toggle is stored on navHolder.OooOOOo. onConfigurationChanged, onPostCreate and
        // onOptionsItemSelected read it back from there.
        DrawerToggle drawerToggle = new DrawerToggle(drawerActivity, drawerLayout, mainToolbar);
        drawerHolder.OooOOOo = drawerToggle;
        ((DrawerLayout) drawerHolder.OooOOOO).setDrawerListener(drawerToggle);
        ((DrawerToggle) drawerHolder.OooOOOo).syncState();
        // If package info cannot be read, the header version text is left unchanged.
        PackageInfo packageInfo = CryptoUtils.getPackageInfo(navActivity);
        if (packageInfo != null) {
            // With versionName "2.1" and versionCode 15, the header shows "v. 2.1 (15)".
            String version = String.format("v. %s (%d)", packageInfo.versionName, Integer.valueOf(packageInfo.versionCode));
            ((TextView) navigationView.getHeaderView(0).findViewById(R.id.nav_headerAppVersion)).setText(version);
        }
        navigationView.setNavigationItemSelectedListener(drawerHolder);
        setToolbar(this.toolbar);

        mainLayout = findViewById(R.id.linear_main);
        serverNameText = findViewById(R.id.server_namemain);
        serverCountryText = findViewById(R.id.server_paismain);
        serverFlag = findViewById(R.id.server_imagemain);
        // Taps on the server summary row go to OpenServersListener. Opening the server list from
        // there lets onResume later show the server picked in it.
        mainLayout.setOnClickListener(new OpenServersListener(this));


        this.starterButton = findViewById(R.id.activity_starterButtonMain);
        passwordEdit = findViewById(R.id.activity_mainInputPasswordUserEdit);
        this.serversHolder = new ConfigManager(this);


        // Bind Events To Handler
        this.starterButton.setOnClickListener(this);
        // ----


        LinearLayoutManager lm = new LinearLayoutManager(this);
        // The adapter's fields are filled in by hand. allLines, visibleLines and pendingLines
        // start as empty vectors, startMarker is -100, and the log level is 3, raised to 4 when
        // the modeDebug preference is on.
        LogAdapter adapter = new LogAdapter();
        adapter.allLines = new Vector<>();
        adapter.visibleLines = new Vector<>();
        adapter.pendingLines = new Vector<>();
        adapter.startMarker = -100;
        adapter.logLevel = 3;
        adapter.context = this;
        adapter.layoutManager = lm;
        if (new AppPrefs(this).prefs.getBoolean("modeDebug", false)) {
            adapter.logLevel = 4;
        }
        // Loads the existing entries before the handler is made and before the adapter is
        // registered, so earlier lines appear first and new lines follow them.
        adapter.loadEntries();
        if (adapter.handler == null) {
            adapter.handler = new Handler(adapter);
        }
        LinkedList logLines = LogUtil.logLines;
        // Registration is done under the LogUtil class lock, the same lock onDestroy takes to
        // remove the adapter. The contains check stops a second call from adding the same adapter
        // twice.
        synchronized (LogUtil.class) {
            Vector listeners = LogUtil.listeners;
            if (!listeners.contains(adapter)) {
                listeners.add(adapter);
            }
        }
        this.logAdapter = adapter;
        this.recyclerLog = findViewById(R.id.recyclerLog);
        this.recyclerLog.setAdapter(this.logAdapter);
        this.recyclerLog.setLayoutManager(lm);

        // Scroll the log to its last entry
        LinearLayoutManager logLayoutManager = this.logAdapter.layoutManager;
        RecyclerView attachedView = this.recyclerLog;
        RecyclerView.Adapter attachedAdapter;
        if (attachedView != null) {
            attachedAdapter = attachedView.getAdapter();
        } else {
            attachedAdapter = null;
        }
        // Scrolls to the last item. With an empty list, or no adapter attached, the position
        // passed is -1.
        logLayoutManager.scrollToPosition((attachedAdapter != null ? attachedAdapter.getItemCount() : 0) - 1);

        this.viewPager = findViewById(R.id.viewpager);
        this.tabLayout = findViewById(R.id.tablayout);

        // Setup ViewPager With An Adapter
        final ActivityListHolder viewAdapter = new ActivityListHolder(this, Arrays.asList(tabTitles));
        this.viewPager.setAdapter(viewAdapter);
        // A limit of 2 keeps both tab pages alive when the user switches tabs, so the log page is
        // not rebuilt each time.
        this.viewPager.setOffscreenPageLimit(2);
        this.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        this.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        this.tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Exits the app through CryptoUtils.exitApp if any remaining-time part is below
     * ProfileInstallerState.minTime. updateRemaining calls it last, when all four parts hold the
     * current call's values.
     */
    public final void checkTimeLimits() {
        if (remainingSeconds < ProfileInstallerState.minTime) {
            CryptoUtils.exitApp(EvnelioActivity.this);
        }
        if (remainingMinutes < ProfileInstallerState.minTime) {
            CryptoUtils.exitApp(EvnelioActivity.this);
        }
        if (remainingHours < ProfileInstallerState.minTime) {
            CryptoUtils.exitApp(EvnelioActivity.this);
        }
        if (remainingDays < ProfileInstallerState.minTime) {
            CryptoUtils.exitApp(EvnelioActivity.this);
        }
    }

    /**
     * Opens an editor on the raw store and applies it with no pending changes. It is synchronized,
     * so concurrent callers run one at a time, and any exception is printed instead of thrown.
     */
    public final synchronized void flushPrefs() {
        try {
            SecurePreferences securePrefs = prefsHolder.configStore;
            SharedPreferences.Editor editor = securePrefs.store.edit();
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same lower-bound test as checkTimeLimits. updateRemaining calls it right after the hours are
     * computed, so the minutes and seconds it tests still hold the previous call's values.
     */
    public final void checkTimeLimitsAgain() {
        if (remainingSeconds < ProfileInstallerState.minTime) {
            CryptoUtils.exitApp(EvnelioActivity.this);
        }
        if (remainingMinutes < ProfileInstallerState.minTime) {
            CryptoUtils.exitApp(EvnelioActivity.this);
        }
        if (remainingHours < ProfileInstallerState.minTime) {
            CryptoUtils.exitApp(EvnelioActivity.this);
        }
        if (remainingDays < ProfileInstallerState.minTime) {
            CryptoUtils.exitApp(EvnelioActivity.this);
        }
    }

    /**
     * Stops the countdown. It sets the tracker's active flag (the same flag startTimer clears) and
     * removes pending tick messages with what = 1, both under the tracker's lock so a tick cannot
     * run between the two steps. Clearing checked lets the next startCountdown start a new timer.
     */
    public final void cancelTimer() {
        VpnTimeTracker timer = countdownTimer;
        synchronized (timer) {
            timer.active = true;
            timer.ticker.removeMessages(1);
        }
        ProfileInstallerState.checked = false;
    }

    /**
     * Copies the server picked at index LastSelectedServer (default 0) into the secure store. All
     * JSON reads, and the AES decrypt plus caesarShift of each field, happen before any write, so
     * a missing key or a decrypt failure throws before anything is stored; the exception is caught
     * and only its message is logged. Several type flags can be true for one server: each block
     * writes its own tunnelType, and the last true block in source order wins.
     */
    public final void saveServerConfig() {

        final int numStrings = tunnelTypeCount;
        try {

            // configPrefs.edit() is cast to SecureEditor in the steps below. A different editor
            // type throws ClassCastException, which the catch at the end handles.
            final SecurePreferences configPrefs = prefsHolder.getConfigStore();
            SharedPreferences.Editor editor = configPrefs.edit();
            // The index is not range-checked. An index past the end of the array makes
            // getJSONObject throw, and the method stops before writing anything.
            final int tunnelType = prefsHolder.configStore.getInt("LastSelectedServer", 0);

            String ssh_sslData = this.serversHolder.getServers().getJSONObject(tunnelType).getString("ServerIP");
            String proxyRemotoData = this.serversHolder.getServers().getJSONObject(tunnelType).getString("ProxyIP");
            // The two port fields are kept as they are, without decryption. Every other string
            // field read here goes through decryption below.
            String proxyPortData = this.serversHolder.getServers().getJSONObject(tunnelType).getString("ProxyPort");
            String sshPortData = this.serversHolder.getServers().getJSONObject(tunnelType).getString("ServerPort");
            String payloadData = this.serversHolder.getServers().getJSONObject(tunnelType).getString("Payload");
            String sslSNIData = this.serversHolder.getServers().getJSONObject(tunnelType).getString("SNI");
            String chaveKeyData = this.serversHolder.getServers().getJSONObject(tunnelType).getString("Slowchave");
            String serverNameKeyData = this.serversHolder.getServers().getJSONObject(tunnelType).getString("Nameserver");
            String dnsKeyData = this.serversHolder.getServers().getJSONObject(tunnelType).getString("Slowdns");
            String udpserverData = this.serversHolder.getServers().getJSONObject(tunnelType).getString("UdpServer");
            String udpobfsData = this.serversHolder.getServers().getJSONObject(tunnelType).getString("UdpObfs");
            String udppasswordData = this.serversHolder.getServers().getJSONObject(tunnelType).getString("UdpAuth");
            String udpbufferData = this.serversHolder.getServers().getJSONObject(tunnelType).getString("UdpBuffer");
            String udpdownData = this.serversHolder.getServers().getJSONObject(tunnelType).getString("UdpDown");
            String udpupData = this.serversHolder.getServers().getJSONObject(tunnelType).getString("UdpUp");
            String cfghomeData = this.serversHolder.getServers().getJSONObject(tunnelType).getString("V2rayConfig");
            String sshUserData = this.serversHolder.getServers().getJSONObject(tunnelType).getString("ServerUser");
            String sshPassData = this.serversHolder.getServers().getJSONObject(tunnelType).getString("ServerPass");
            boolean ssldata = this.serversHolder.getServers().getJSONObject(tunnelType).getBoolean("OtrasConfig");

            // Each field is decrypted in two steps: AES with the key loaded in onCreate, then
            // caesarShift by 5 on the result. sshSslKey must therefore be loaded before this
            // method runs.
            String sshUser = caesarShift(numStrings, AesCipher.decrypt(sshSslKey, sshUserData));
            String sshPass = caesarShift(numStrings, AesCipher.decrypt(sshSslKey, sshPassData));
            String payload = caesarShift(numStrings, AesCipher.decrypt(sshSslKey, payloadData));
            String sslSNI = caesarShift(numStrings, AesCipher.decrypt(sshSslKey, sslSNIData));
            String ssh_ssl = caesarShift(numStrings, AesCipher.decrypt(sshSslKey, ssh_sslData));
            String proxyRemoto = caesarShift(numStrings, AesCipher.decrypt(sshSslKey, proxyRemotoData));
            String chaveKey = caesarShift(numStrings, AesCipher.decrypt(sshSslKey, chaveKeyData));
            String serverNameKey = caesarShift(numStrings, AesCipher.decrypt(sshSslKey, serverNameKeyData));
            String dnsKey = caesarShift(numStrings, AesCipher.decrypt(sshSslKey, dnsKeyData));
            String cfghome = caesarShift(numStrings, AesCipher.decrypt(sshSslKey, cfghomeData));
            String udpserver = caesarShift(numStrings, AesCipher.decrypt(sshSslKey, udpserverData));
            String udpobfs = caesarShift(numStrings, AesCipher.decrypt(sshSslKey, udpobfsData));
            String udppassword = caesarShift(numStrings, AesCipher.decrypt(sshSslKey, udppasswordData));
            String udpdown = caesarShift(numStrings, AesCipher.decrypt(sshSslKey, udpdownData));
            String udpup = caesarShift(numStrings, AesCipher.decrypt(sshSslKey, udpupData));
            String udpbuffer = caesarShift(numStrings, AesCipher.decrypt(sshSslKey, udpbufferData));

            // configEditor buffers its puts until the apply at the end of the method. Puts made on
            // it in later blocks, such as the UDP values for sshSSL and sslPAY, replace these same
            // keys in the buffer.
            SecureEditor configEditor = (SecureEditor) editor;
            configEditor.putString("sshServer", ssh_ssl);
            configEditor.putString("proxyRemoto", proxyRemoto);
            configEditor.putString("proxyRemotoPorta", proxyPortData);
            if (ssldata) {
                configEditor.putString("sshSSL", sshUser);
                configEditor.putString("sslPAY", sshPass);
            } else {
                configEditor.putString("sshSSL", sshUser);
                configEditor.putString("sslPAY", sshPass);
            }

            // The type flags are read after decryption and before any write, so a missing flag
            // also stops the method with the store untouched.
            boolean sshpay = this.serversHolder.getServers().getJSONObject(tunnelType).getBoolean("isSSL");
            boolean sslpay = this.serversHolder.getServers().getJSONObject(tunnelType).getBoolean("isPayloadSSL");
            boolean inject = this.serversHolder.getServers().getJSONObject(tunnelType).getBoolean("isInject");
            boolean direct = this.serversHolder.getServers().getJSONObject(tunnelType).getBoolean("isDirect");
            boolean slow = this.serversHolder.getServers().getJSONObject(tunnelType).getBoolean("isSlow");
            boolean udp = this.serversHolder.getServers().getJSONObject(tunnelType).getBoolean("isUdp");
            boolean v2ray = this.serversHolder.getServers().getJSONObject(tunnelType).getBoolean("isV2rayNo");
            boolean v2tls = this.serversHolder.getServers().getJSONObject(tunnelType).getBoolean("isV2ray");

            // Direct type, tunnelType 1: the default payload is off, and the server, port, remote
            // proxy, proxy port and payload are stored. Each key gets its own editor and apply, so
            // these values are queued in order.
            if (direct) {

                SecureEditor secureEditor = (SecureEditor) configPrefs.edit();
                secureEditor.putBoolean("usarDefaultPayload", false);
                secureEditor.apply();

                SecureEditor secureEditor1 = (SecureEditor) configPrefs.edit();
                secureEditor1.putInt("tunnelType", 1);
                secureEditor1.apply();

                SecureEditor secureEditor2 = (SecureEditor) configPrefs.edit();
                secureEditor2.putString("sshServer", ssh_ssl);
                secureEditor2.apply();

                SecureEditor secureEditor3 = (SecureEditor) configPrefs.edit();
                secureEditor3.putString("sshPort", sshPortData);
                secureEditor3.apply();

                SecureEditor secureEditor4 = (SecureEditor) configPrefs.edit();
                secureEditor4.putString("proxyRemoto", proxyRemoto);
                secureEditor4.apply();

                SecureEditor secureEditor5 = (SecureEditor) configPrefs.edit();
                secureEditor5.putString("proxyRemotoPorta", proxyPortData);
                secureEditor5.apply();

                SecureEditor secureEditor6 = (SecureEditor) configPrefs.edit();
                secureEditor6.putString("proxyPayload", payload);
                secureEditor6.apply();


            }
            // Inject type, tunnelType 2: the same keys as the direct block, with the default
            // payload also off.
            if (inject) {

                SecureEditor secureEditor = (SecureEditor) configPrefs.edit();
                secureEditor.putBoolean("usarDefaultPayload", false);
                secureEditor.apply();

                SecureEditor secureEditor1 = (SecureEditor) configPrefs.edit();
                secureEditor1.putInt("tunnelType", 2);
                secureEditor1.apply();

                SecureEditor secureEditor2 = (SecureEditor) configPrefs.edit();
                secureEditor2.putString("sshServer", ssh_ssl);
                secureEditor2.apply();

                SecureEditor secureEditor3 = (SecureEditor) configPrefs.edit();
                secureEditor3.putString("sshPort", sshPortData);
                secureEditor3.apply();

                SecureEditor secureEditor4 = (SecureEditor) configPrefs.edit();
                secureEditor4.putString("proxyRemoto", proxyRemoto);
                secureEditor4.apply();

                SecureEditor secureEditor5 = (SecureEditor) configPrefs.edit();
                secureEditor5.putString("proxyRemotoPorta", proxyPortData);
                secureEditor5.apply();

                SecureEditor secureEditor6 = (SecureEditor) configPrefs.edit();
                secureEditor6.putString("proxyPayload", payload);
                secureEditor6.apply();


            }
            // isSSL type, tunnelType 3: the default payload is on, and sslSNI is stored as well.
            if (sshpay) {

                SecureEditor secureEditor = (SecureEditor) configPrefs.edit();
                secureEditor.putBoolean("usarDefaultPayload", true);
                secureEditor.apply();

                SecureEditor secureEditor1 = (SecureEditor) configPrefs.edit();
                secureEditor1.putInt("tunnelType", 3);
                secureEditor1.apply();

                SecureEditor secureEditor2 = (SecureEditor) configPrefs.edit();
                secureEditor2.putString("sshServer", ssh_ssl);
                secureEditor2.apply();

                SecureEditor secureEditor3 = (SecureEditor) configPrefs.edit();
                secureEditor3.putString("sshPort", sshPortData);
                secureEditor3.apply();

                SecureEditor secureEditor4 = (SecureEditor) configPrefs.edit();
                secureEditor4.putString("proxyRemoto", proxyRemoto);
                secureEditor4.apply();

                SecureEditor secureEditor5 = (SecureEditor) configPrefs.edit();
                secureEditor5.putString("proxyRemotoPorta", proxyPortData);
                secureEditor5.apply();

                SecureEditor secureEditor6 = (SecureEditor) configPrefs.edit();
                secureEditor6.putString("proxyPayload", payload);
                secureEditor6.apply();

                SecureEditor secureEditor7 = (SecureEditor) configPrefs.edit();
                secureEditor7.putString("sslSNI", sslSNI);
                secureEditor7.apply();


            }
            // isPayloadSSL type, tunnelType 4: stores the server, port, payload and SNI but no
            // remote proxy keys, with the default payload off.
            if (sslpay) {

                SecureEditor secureEditor = (SecureEditor) configPrefs.edit();
                secureEditor.putBoolean("usarDefaultPayload", false);
                secureEditor.apply();

                SecureEditor secureEditor1 = (SecureEditor) configPrefs.edit();
                secureEditor1.putInt("tunnelType", 4);
                secureEditor1.apply();

                SecureEditor secureEditor2 = (SecureEditor) configPrefs.edit();
                secureEditor2.putString("sshServer", ssh_ssl);
                secureEditor2.apply();

                SecureEditor secureEditor3 = (SecureEditor) configPrefs.edit();
                secureEditor3.putString("sshPort", sshPortData);
                secureEditor3.apply();

                SecureEditor secureEditor6 = (SecureEditor) configPrefs.edit();
                secureEditor6.putString("proxyPayload", payload);
                secureEditor6.apply();

                SecureEditor secureEditor7 = (SecureEditor) configPrefs.edit();
                secureEditor7.putString("sslSNI", sslSNI);
                secureEditor7.apply();


            }
            // Slow type, tunnelType 5: stores the three DNS-related keys, the server and the port,
            // with the default payload on. tunnelType is written last in this block.
            if (slow) {

                SecureEditor secureEditor1 = (SecureEditor) configPrefs.edit();
                secureEditor1.putString("chaveKey", chaveKey);
                secureEditor1.apply();

                secureEditor1 = (SecureEditor) configPrefs.edit();
                secureEditor1.putString("serverNameKey", serverNameKey);
                secureEditor1.apply();

                secureEditor1 = (SecureEditor) configPrefs.edit();
                secureEditor1.putString("dnsKey", dnsKey);
                secureEditor1.apply();

                SecureEditor secureEditor2 = (SecureEditor) configPrefs.edit();
                secureEditor2.putString("sshServer", ssh_ssl);
                secureEditor2.apply();

                SecureEditor secureEditor3 = (SecureEditor) configPrefs.edit();
                secureEditor3.putString("sshPort", sshPortData);
                secureEditor3.apply();

                SecureEditor secureEditor = (SecureEditor) configPrefs.edit();
                secureEditor.putBoolean("usarDefaultPayload", true);
                secureEditor.apply();

                secureEditor1 = (SecureEditor) configPrefs.edit();
                secureEditor1.putInt("tunnelType", 5);
                secureEditor1.apply();


            }
            if (udp) {

                SecureEditor secureEditor = (SecureEditor) configPrefs.edit();
                secureEditor.putInt("tunnelType", 6);
                secureEditor.apply();

                SecureEditor secureEditor1 = (SecureEditor) configPrefs.edit();
                secureEditor1.putString("udpserver", udpserver);
                secureEditor1.apply();

                SecureEditor secureEditor2 = (SecureEditor) configPrefs.edit();
                secureEditor2.putString("udpbuffer", udpbuffer);
                secureEditor2.apply();

                SecureEditor secureEditor3 = (SecureEditor) configPrefs.edit();
                secureEditor3.putString("udpdown", udpdown);
                secureEditor3.apply();

                SecureEditor secureEditor4 = (SecureEditor) configPrefs.edit();
                secureEditor4.putString("udpup", udpup);
                secureEditor4.apply();


                if (ssldata) {
                    configEditor.putString("sshSSL", udpobfs);
                    configEditor.putString("sslPAY", udppassword);
                } else {
                    configEditor.putString("sshSSL", udpobfs);
                    configEditor.putString("sslPAY", udppassword);
                }
            }
            // isV2rayNo, tunnelType 7. When the decrypted config text contains "VMESS", a full
            // config JSON is built from the server fields. Otherwise the decrypted text is stored
            // as ConfigV2ray unchanged.
            if (v2ray) {

                if (cfghome.contains("VMESS")) {

                    SecureEditor secureEditor1 = (SecureEditor) configPrefs.edit();
                    secureEditor1.putInt("tunnelType", 7);
                    secureEditor1.apply();

                    SecureEditor secureEditor2 = (SecureEditor) configPrefs.edit();
                    secureEditor2.putString("sshServer", ssh_ssl);
                    secureEditor2.apply();

                    SecureEditor secureEditor3 = (SecureEditor) configPrefs.edit();
                    secureEditor3.putString("sshPort", sshPortData);
                    secureEditor3.apply();

                    SecureEditor secureEditor4 = (SecureEditor) configPrefs.edit();
                    secureEditor4.putString("proxyRemoto", proxyRemoto);
                    secureEditor4.apply();


                    if (ssldata) {
                        configEditor.putString("sshSSL", sshUser);
                        configEditor.putString("sslPAY", sshPass);

                        SharedPreferences.Editor v2rayEditor = configPrefs.edit();
                        // The built JSON exposes a SOCKS inbound on port 10808 and an HTTP inbound
                        // on 10809. It sends traffic over a websocket VMess outbound to ssh_ssl at
                        // sshPortData, using sshUser as the id, proxyRemoto as the Host header and
                        // sshPass as the path. The port is inserted without quotes, so it must be
                        // numeric text, and the other values are spliced in without escaping, so
                        // they must not contain quotes or backslashes.
                        String newConfig = "{\"dns\":{\"hosts\":{\"domain:googleapis.cn\":\"googleapis.com\"},\"servers\":[\"1.1.1.1\"]},\"inbounds\":[{\"port\":10808,\"protocol\":\"socks\",\"settings\":{\"auth\":\"noauth\",\"udp\":true,\"userLevel\":8},\"sniffing\":{\"destOverride\":[\"http\",\"tls\"],\"enabled\":true},\"tag\":\"socks\"},{\"port\":10809,\"protocol\":\"http\",\"settings\":{\"userLevel\":8},\"tag\":\"http\"}],\"log\":{\"loglevel\":\"none\"},\"outbounds\":[{\"mux\":{\"concurrency\":8,\"enabled\":false},\"protocol\":\"vmess\",\"settings\":{\"vnext\":[{\"address\":\"" + ssh_ssl + "\",\"port\":" + sshPortData + ",\"users\":[{\"alterId\":0,\"encryption\":\"\",\"flow\":\"\",\"id\":\"" + sshUser + "\",\"level\":8,\"security\":\"auto\"}]}]},\"streamSettings\":{\"network\":\"ws\",\"security\":\"\",\"wsSettings\":{\"headers\":{\"Host\":\"" + proxyRemoto + "\"},\"path\":\"" + sshPass + "\"}},\"tag\":\"proxy\"},{\"protocol\":\"freedom\",\"settings\":{},\"tag\":\"direct\"},{\"protocol\":\"blackhole\",\"settings\":{\"response\":{\"type\":\"http\"}},\"tag\":\"block\"}],\"routing\":{\"domainStrategy\":\"IPIfNonMatch\",\"rules\":[{\"ip\":[\"1.1.1.1\"],\"outboundTag\":\"proxy\",\"port\":\"53\",\"type\":\"field\"}]}}";
                        SecureEditor v2raySecureEditor = (SecureEditor) v2rayEditor;
                        v2raySecureEditor.putString("ConfigV2ray", newConfig);
                        v2raySecureEditor.apply();
                    } else {
                        configEditor.putString("sshSSL", sshUser);
                        configEditor.putString("sslPAY", sshPass);

                        SharedPreferences.Editor v2rayEditor = configPrefs.edit();
                        String newConfig = "{\"dns\":{\"hosts\":{\"domain:googleapis.cn\":\"googleapis.com\"},\"servers\":[\"1.1.1.1\"]},\"inbounds\":[{\"port\":10808,\"protocol\":\"socks\",\"settings\":{\"auth\":\"noauth\",\"udp\":true,\"userLevel\":8},\"sniffing\":{\"destOverride\":[\"http\",\"tls\"],\"enabled\":true},\"tag\":\"socks\"},{\"port\":10809,\"protocol\":\"http\",\"settings\":{\"userLevel\":8},\"tag\":\"http\"}],\"log\":{\"loglevel\":\"none\"},\"outbounds\":[{\"mux\":{\"concurrency\":8,\"enabled\":false},\"protocol\":\"vmess\",\"settings\":{\"vnext\":[{\"address\":\"" + ssh_ssl + "\",\"port\":" + sshPortData + ",\"users\":[{\"alterId\":0,\"encryption\":\"\",\"flow\":\"\",\"id\":\"" + sshUser + "\",\"level\":8,\"security\":\"auto\"}]}]},\"streamSettings\":{\"network\":\"ws\",\"security\":\"\",\"wsSettings\":{\"headers\":{\"Host\":\"" + proxyRemoto + "\"},\"path\":\"" + sshPass + "\"}},\"tag\":\"proxy\"},{\"protocol\":\"freedom\",\"settings\":{},\"tag\":\"direct\"},{\"protocol\":\"blackhole\",\"settings\":{\"response\":{\"type\":\"http\"}},\"tag\":\"block\"}],\"routing\":{\"domainStrategy\":\"IPIfNonMatch\",\"rules\":[{\"ip\":[\"1.1.1.1\"],\"outboundTag\":\"proxy\",\"port\":\"53\",\"type\":\"field\"}]}}";
                        SecureEditor v2raySecureEditor = (SecureEditor) v2rayEditor;
                        v2raySecureEditor.putString("ConfigV2ray", newConfig);
                        v2raySecureEditor.apply();
                    }
                } else {
                    SecureEditor secureEditor1 = (SecureEditor) configPrefs.edit();
                    secureEditor1.putInt("tunnelType", 7);
                    secureEditor1.apply();

                    SecureEditor secureEditor3 = (SecureEditor) configPrefs.edit();
                    secureEditor3.putString("ConfigV2ray", cfghome);
                    secureEditor3.apply();

                }
            }
            // isV2ray, tunnelType 7, handled like the block above. Its VMESS branch also stores
            // sslSNI and builds the outbound with TLS, using sslSNI as the server name and
            // allowInsecure set to true.
            if (v2tls) {

                if (cfghome.contains("VMESS")) {

                    SecureEditor secureEditor1 = (SecureEditor) configPrefs.edit();
                    secureEditor1.putInt("tunnelType", 7);
                    secureEditor1.apply();

                    SecureEditor secureEditor2 = (SecureEditor) configPrefs.edit();
                    secureEditor2.putString("sshServer", ssh_ssl);
                    secureEditor2.apply();

                    SecureEditor secureEditor4 = (SecureEditor) configPrefs.edit();
                    secureEditor4.putString("proxyRemoto", proxyRemoto);
                    secureEditor4.apply();

                    SecureEditor secureEditor5 = (SecureEditor) configPrefs.edit();
                    secureEditor5.putString("sslSNI", sslSNI);
                    secureEditor5.apply();

                    SecureEditor secureEditor3 = (SecureEditor) configPrefs.edit();
                    secureEditor3.putString("sshPort", sshPortData);
                    secureEditor3.apply();

                    if (ssldata) {
                        configEditor.putString("sshSSL", sshUser);
                        configEditor.putString("sslPAY", sshPass);

                        SharedPreferences.Editor v2rayEditor = configPrefs.edit();
                        String newConfig = "{\"dns\":{\"hosts\":{\"domain:googleapis.cn\":\"googleapis.com\"},\"servers\":[\"1.1.1.1\"]},\"inbounds\":[{\"port\":10808,\"protocol\":\"socks\",\"settings\":{\"auth\":\"noauth\",\"udp\":true,\"userLevel\":8},\"sniffing\":{\"destOverride\":[\"http\",\"tls\"],\"enabled\":true},\"tag\":\"socks\"},{\"port\":10809,\"protocol\":\"http\",\"settings\":{\"userLevel\":8},\"tag\":\"http\"}],\"log\":{\"loglevel\":\"none\"},\"outbounds\":[{\"mux\":{\"concurrency\":8,\"enabled\":false},\"protocol\":\"vmess\",\"settings\":{\"vnext\":[{\"address\":\"" + ssh_ssl + "\",\"port\":" + sshPortData + ",\"users\":[{\"alterId\":0,\"encryption\":\"\",\"flow\":\"\",\"id\":\"" + sshUser + "\",\"level\":8,\"security\":\"auto\"}]}]},\"streamSettings\":{\"network\":\"ws\",\"security\":\"tls\",\"tlsSettings\":{\"allowInsecure\":true,\"fingerprint\":\"\",\"publicKey\":\"\",\"serverName\":\"" + sslSNI + "\",\"shortId\":\"\",\"show\":false,\"spiderX\":\"\"},\"wsSettings\":{\"headers\":{\"Host\":\"" + proxyRemoto + "\"},\"path\":\"" + sshPass + "\"}},\"tag\":\"proxy\"},{\"protocol\":\"freedom\",\"settings\":{},\"tag\":\"direct\"},{\"protocol\":\"blackhole\",\"settings\":{\"response\":{\"type\":\"http\"}},\"tag\":\"block\"}],\"routing\":{\"domainStrategy\":\"IPIfNonMatch\",\"rules\":[{\"ip\":[\"1.1.1.1\"],\"outboundTag\":\"proxy\",\"port\":\"53\",\"type\":\"field\"}]}}";
                        SecureEditor v2raySecureEditor = (SecureEditor) v2rayEditor;
                        v2raySecureEditor.putString("ConfigV2ray", newConfig);
                        v2raySecureEditor.apply();
                    } else {
                        configEditor.putString("sshSSL", sshUser);
                        configEditor.putString("sslPAY", sshPass);

                        SharedPreferences.Editor v2rayEditor = configPrefs.edit();
                        String newConfig = "{\"dns\":{\"hosts\":{\"domain:googleapis.cn\":\"googleapis.com\"},\"servers\":[\"1.1.1.1\"]},\"inbounds\":[{\"port\":10808,\"protocol\":\"socks\",\"settings\":{\"auth\":\"noauth\",\"udp\":true,\"userLevel\":8},\"sniffing\":{\"destOverride\":[\"http\",\"tls\"],\"enabled\":true},\"tag\":\"socks\"},{\"port\":10809,\"protocol\":\"http\",\"settings\":{\"userLevel\":8},\"tag\":\"http\"}],\"log\":{\"loglevel\":\"none\"},\"outbounds\":[{\"mux\":{\"concurrency\":8,\"enabled\":false},\"protocol\":\"vmess\",\"settings\":{\"vnext\":[{\"address\":\"" + ssh_ssl + "\",\"port\":" + sshPortData + ",\"users\":[{\"alterId\":0,\"encryption\":\"\",\"flow\":\"\",\"id\":\"" + sshUser + "\",\"level\":8,\"security\":\"auto\"}]}]},\"streamSettings\":{\"network\":\"ws\",\"security\":\"tls\",\"tlsSettings\":{\"allowInsecure\":true,\"fingerprint\":\"\",\"publicKey\":\"\",\"serverName\":\"" + sslSNI + "\",\"shortId\":\"\",\"show\":false,\"spiderX\":\"\"},\"wsSettings\":{\"headers\":{\"Host\":\"" + proxyRemoto + "\"},\"path\":\"" + sshPass + "\"}},\"tag\":\"proxy\"},{\"protocol\":\"freedom\",\"settings\":{},\"tag\":\"direct\"},{\"protocol\":\"blackhole\",\"settings\":{\"response\":{\"type\":\"http\"}},\"tag\":\"block\"}],\"routing\":{\"domainStrategy\":\"IPIfNonMatch\",\"rules\":[{\"ip\":[\"1.1.1.1\"],\"outboundTag\":\"proxy\",\"port\":\"53\",\"type\":\"field\"}]}}";
                        SecureEditor v2raySecureEditor = (SecureEditor) v2rayEditor;
                        v2raySecureEditor.putString("ConfigV2ray", newConfig);
                        v2raySecureEditor.apply();
                    }
                } else {
                    SecureEditor secureEditor1 = (SecureEditor) configPrefs.edit();
                    secureEditor1.putInt("tunnelType", 7);
                    secureEditor1.apply();

                    SecureEditor secureEditor3 = (SecureEditor) configPrefs.edit();
                    secureEditor3.putString("ConfigV2ray", cfghome);
                    secureEditor3.apply();

                }
            }

            // Applied after every per-key apply above, so for any key it shares with those blocks,
            // such as sshServer or proxyRemoto, its buffered value is written last.
            configEditor.apply();
        } catch (Exception e) {
            LogUtil.logError(e.getMessage());
        }
    }

    /**
     * Relaunches the activity with the intent it was started with and finishes the current copy.
     * Passing 0, 0 turns off the transition animation so the restart is not visible.
     */
    public final void restartActivity() {
        Intent i = getIntent();
        startActivity(i);
        finish();
        overridePendingTransition(0, 0);

    }

    /**
     * Upper-bound checks. More days than dayLimit sends the stop broadcast and stops V2Ray, while
     * too many seconds, minutes or hours exits the app. updateRemaining calls it after the minutes
     * are computed, so the seconds it tests still hold the previous call's value.
     */
    public final void updateTimeLimits() {
        if (remainingDays > ProfileInstallerState.dayLimit) {
            Intent b = new Intent(EvnelioService.stopBroadcastAction);
            LocalBroadcastManager.getInstance(this).sendBroadcast(b);
            stopV2rayService();
        }
        if (remainingSeconds > ProfileInstallerState.secondLimit) {
            CryptoUtils.exitApp(EvnelioActivity.this);
        }
        if (remainingMinutes > ProfileInstallerState.minuteLimit) {
            CryptoUtils.exitApp(EvnelioActivity.this);
        }
        if (remainingHours > ProfileInstallerState.hourLimit) {
            CryptoUtils.exitApp(EvnelioActivity.this);
        }
    }

    /**
     * Adds rm (taken as milliseconds) to the running total and splits the result into days, hours,
     * minutes and seconds, running a limit check after each step. Example: a total of 90,061,000
     * gives 1 day (86,400,000), leaving 3,661,000, which gives 1 hour, leaving 61,000, which gives
     * 1 minute and 1 second. The label is built by appending each number to its
     * ProfileInstallerState label.
     */
    public final void updateRemaining(long rm) {
        long total = remainingMillis + rm;
        lastTimeMillis = total;
        remainingMillis = total;

        // Integer division drops the remainder. Each later step subtracts the milliseconds already
        // counted so that it works only on what is left.
        remainingDays = total / 86400000L;
        daysBase = TimeUnit.DAYS.toMillis(remainingDays);
        updateTimeLimitsAgain();

        remainingHours = (remainingMillis - daysBase) / 3600000L;
        hoursPart = TimeUnit.HOURS.toMillis(remainingHours);
        checkTimeLimitsAgain();

        remainingMinutes = (remainingMillis - daysBase - hoursPart) / 60000L;
        minutesPart = TimeUnit.MINUTES.toMillis(remainingMinutes);
        updateTimeLimits();

        remainingSeconds = (remainingMillis - daysBase - hoursPart - minutesPart) / 1000L;
        // Needs timeRemainingText, which onCreate sets after setupMainUi. A call before that
        // throws NullPointerException.
        String timeRemaining = remainingDays + ProfileInstallerState.daysLabel + remainingHours + ProfileInstallerState.hoursLabel + remainingMinutes + ProfileInstallerState.minutesLabel + remainingSeconds + ProfileInstallerState.secondsLabel;
        timeRemainingText.setText(timeRemaining);
        checkTimeLimits();

    }

    /**
     * Loads assets/flags/<iso>.png into the image view. A missing asset throws IOException to the
     * caller, and the stream is closed either way.
     */
    public final void loadFlag(ImageView imageV, String iso) throws IOException {
        String path = "flags/" + iso + ".png";
        try (InputStream inStream = this.getAssets().open(path)) {
            Drawable fileImage = Drawable.createFromStream(inStream, iso + ".png");
            imageV.setImageDrawable(fileImage);
        }
    }

    /**
     * Shows the name, country and flag of the server at LastSelectedServer. A JSONException is
     * only printed and leaves the old texts in place. Any other failure, including a missing flag
     * asset, shows the launcher icon instead.
     */
    public final void updateServerInfo() {
        try {
            int serverPos = prefsHolder.configStore.getInt("LastSelectedServer", 0);

            JSONObject rootObj = this.serversHolder.getServers().getJSONObject(serverPos);
            String serverName = rootObj.getString("Name");
            String sPais = rootObj.getString("sPais");
            String flag = rootObj.getString("FLAG");
            serverNameText.setText(serverName);
            serverCountryText.setText(sPais);
            loadFlag(serverFlag, flag);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            serverFlag.setImageResource(R.drawable.ic_launcher);
        }
    }

    /**
     * Use This Method To Update The UI
     */
    public final void updateButtonState(Button ui, Activity act) {

        final String stateString = LogUtil.mode;
        final boolean isTunnelRunning = LogUtil.isRunning();

        if (ui != null) {
            SecurePreferences sp = new AppPrefs(act).configStore;
            // validadeConfig is an epoch time in milliseconds. A value of 0 means no expiry.
            long expiryDate = sp.getLong("validadeConfig", 0);
            CipherHelper rootCipher = RootChecker.cipher;
            boolean expired = (expiryDate != 0 && Calendar.getInstance().getTime().getTime() >= expiryDate);
            if (expired) {
                ui.setEnabled(false);
                if (isTunnelRunning) {
                    startVpnOrPrompt(act);
                }
            } else if (sp.getBoolean("blockRoot", false) && RootChecker.isRooted(act)) {
                ui.setEnabled(false);
                Toast.makeText(act, R.string.error_root_detected, Toast.LENGTH_SHORT).show();
                if (isTunnelRunning) {
                    startVpnOrPrompt(act);
                }
            } else if ("INICIANDO".equals(stateString)) {
                ui.setEnabled(true);
                this.mainLayout.setEnabled(false);
                ui.setVisibility(View.VISIBLE);

                startCountdown();

                try {
                    String fileContent = readStream(openFileInput(ProfileInstallerState.timeFileName));
                    int timeLimit = Integer.parseInt(CryptoUtils.decrypt(ConfigManager.configKey, fileContent));
                    this.prefsEditor.putLong("saved_time", timeLimit);
                    this.prefsEditor.apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                statusText.setText("Conectando...");
                this.txtCancel.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);

                // serviceRunning is set true in onCreate, so when this branch is reached the
                // tunnel is stopped and the process exits.
                if (serviceRunning) {
                    final Intent intent = new Intent(EvnelioService.stopBroadcastAction);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    stopV2rayService();
                    System.exit(0);
                }
            } else if ("PARANDO".equals(stateString)) {
                ui.setEnabled(false);
                ui.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.GONE);
            } else if ("DESCONECTADO".equals(stateString)) {
                ui.setEnabled(true);
                this.mainLayout.setEnabled(true);
                timerLayout.setVisibility(View.VISIBLE);
                ui.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.GONE);
                if (ProfileInstallerState.checked) {
                    cancelTimer();
                }

                statusText.setText("VPN DESCONECTADO");
                mainLayout.setVisibility(View.VISIBLE);
                this.txtCancel.setVisibility(View.GONE);

            } else {
                ui.setEnabled(true);
            }


        }
    }

    /**
     * Shows the interstitial placement that onCreate loaded. AdShowListener gets the show
     * callbacks.
     */
    public final void showInterstitialAd() {
        UnityAds.show(this, "Interstitial_Android", new AdShowListener(this));

    }

    /**
     * On the first start, when nothing has been added to the total yet, limitMinutes must equal
     * ProfileInstallerState.expectedLimit, or the process exits. When it matches, that value is
     * added as the first amount of time. A new timer is started only if none is marked as running.
     */
    public final void startCountdown() {
        if (lastTimeMillis == 0) {
            int lastTime = this.limitMinutes;
            if (lastTime == ProfileInstallerState.expectedLimit) {
                updateRemaining(lastTime);
            } else {
                System.exit(0);
            }
        }

        if (!ProfileInstallerState.checked) {
            startTimer();
        }
    }

    /**
     * Builds a tracker for the current remainingMillis. If its startMillis is not positive,
     * startService is called; otherwise a deadline of now plus startMillis is set on the
     * elapsed-realtime clock and one what = 1 message starts the ticks. Setting checked afterwards
     * stops startCountdown from starting a second timer.
     */
    public final void startTimer() {
        long timeLimit = remainingMillis;
        VpnTimeTracker timer = new VpnTimeTracker(this, timeLimit);
        synchronized (timer) {
            timer.active = false;
            if (timer.startMillis <= 0) {
                timer.startService();
            } else {
                timer.elapsed = SystemClock.elapsedRealtime() + timer.startMillis;
                Handler ticker = timer.ticker;
                ticker.sendMessage(ticker.obtainMessage(1));
            }
        }
        countdownTimer = timer;
        ProfileInstallerState.checked = true;
    }

    /**
     * Works as a toggle. If a tunnel is running, the stop broadcast is sent and both V2Ray and the
     * UDP tunnel are stopped. Otherwise StartVpn is launched, and when a typed password is
     * required but empty, a toast is shown and nothing starts.
     */
    public final void startVpnOrPrompt(Activity activity) {

        if (LogUtil.isRunning()) {
            final Intent intent = new Intent(EvnelioService.stopBroadcastAction);
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
            V2rayLauncher.stopV2ray();
            notifier.stop();
        } else {
            AppPrefs prefs = new AppPrefs(activity);
            if (prefs.configStore.getBoolean("inputPassword", false)) {
                if (!this.passwordEdit.getText().toString().isEmpty()) {
                    // The typed password is the one the tunnel logs in with.
                    prefs.configStore.edit().putString("sslPAY", this.passwordEdit.getText().toString()).apply();
                } else {
                    Toast.makeText(this, R.string.error_userpass_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            final Intent intent = new Intent(activity, StartVpn.class);
            intent.setAction(Intent.ACTION_MAIN);
            // The hideLog preference is passed as an intent extra so that StartVpn can skip
            // showing its log window.
            if (prefs.prefs.getBoolean("hideLog", false)) {
                intent.putExtra("com.evnelio.http.showNoLogWindow", true);
            }
            activity.startActivity(intent);
        }
    }

    /**
     * Stops V2Ray only when the stored tunnelType is 7, the code saveServerConfig writes for both
     * V2Ray server types.
     */
    public final void stopV2rayService() {
        int tunelType = prefsHolder.configStore.getInt("tunnelType", 0);
        if (tunelType == 7) {
            V2rayLauncher.stopV2ray();
        }
    }

    public final void updateTimeLimitsAgain() {
        if (remainingDays > ProfileInstallerState.dayLimit) {
            Intent b = new Intent(EvnelioService.stopBroadcastAction);
            LocalBroadcastManager.getInstance(this).sendBroadcast(b);
            stopV2rayService();
        }
        if (remainingSeconds > ProfileInstallerState.secondLimit) {
            CryptoUtils.exitApp(EvnelioActivity.this);
        }
        if (remainingMinutes > ProfileInstallerState.minuteLimit) {
            CryptoUtils.exitApp(EvnelioActivity.this);
        }
        if (remainingHours > ProfileInstallerState.hourLimit) {
            CryptoUtils.exitApp(EvnelioActivity.this);
        }
    }

    /**
     * Starts a background update check. The URL comes from ProfileResultHandler(1).toString(), and
     * the result goes to an UpdateRequest built with showOld and code 6.
     */
    public final void startAsyncCheck(boolean showOld) {
        app.service2.UpdateRequest checkListener = new app.service2.UpdateRequest(this, showOld, 6);
        final UpdateCheckTask check = new UpdateCheckTask();
        check.url = (new ProfileResultHandler(1)).toString();
        check.request = checkListener;
        check.execute();
    }

    /**
     * Replaces the default back action, since super is not called. A warning dialog offers exit
     * through UpdateDialogListener or minimize through MinimizeClickListener.
     */
    @Override
    public final void onBackPressed() {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.attention)).setContentText(getString(R.string.alert_exit)).setConfirmText(getString(R.string.exit)).setConfirmClickListener(new UpdateDialogListener(this)).setCancelText(getString(R.string.minimize)).showCancelButton(true).setCancelClickListener(new MinimizeClickListener(this)).show();
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


    }

    /**
     * The Implementation of View.OnClickListener.onClick(View)
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {

        int id = view.getId();

        // saveServerConfig runs first so that StartVpn reads the selected server's values.
        // startCountdown runs after the start request. The same button also stops a running
        // tunnel, because startVpnOrPrompt toggles.
        if (id == R.id.activity_starterButtonMain) {
            saveServerConfig();
            startVpnOrPrompt(this);
            flushPrefs();
            startCountdown();
            connectPending = false;
        } else if (id == R.id.linear_main) {

            showInterstitialAd();
            startActivity(new Intent(this, ServersActivity.class));

        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // After a rotation or another configuration change, the drawer toggle refreshes its
        // delegate and syncs its icon with the drawer state.
        super.onConfigurationChanged(newConfig);
        DrawerToggle drawerToggle = (DrawerToggle) this.navHolder.OooOOOo;
        if (drawerToggle != null) {
            drawerToggle.delegate.refresh();
            drawerToggle.syncState();
        }
    }

    /**
     * Order matters in this method. The key must be loaded before any server config is saved;
     * navHolder must point at this activity before setupMainUi; and setupMainUi must create
     * serversHolder before the version label reads it. Preferences, migration and ads are set up
     * in between, and the views and listeners are bound last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {


        Window window = getWindow();
        View decorView = window.getDecorView();


        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);


        // Putting Conscrypt at position 1 makes it the first security provider that is asked for
        // TLS and other crypto work in this process.
        Security.insertProviderAt(Conscrypt.newProvider(), 1);


        this.handler = new Handler();

        this.prefsHolder = new AppPrefs(this);

        // Propiedades key SSH SSL
        final Properties keys = new Properties();
        try {

            // The SSH_SSL property from the raw resource becomes the AES key used in
            // saveServerConfig. If the resource cannot be read, onCreate throws and the activity
            // does not start.
            keys.load(this.getResources().openRawResource(R.raw.dnsd_conf));
            sshSslKey = keys.getProperty("SSH_SSL");

        } catch (IOException err1) {
            throw new RuntimeException("");
        }

        this.notifier = new UdpTunnel(this);

        // The drawer code in setupMainUi reads this activity back through the OooOOo0 and OooOOO
        // fields set here.
        Sb navHolder = new Sb();
        navHolder.OooOOo0 = this;
        navHolder.OooOOO = this;
        this.navHolder = navHolder;

        long connectionDelayProfile = System.currentTimeMillis();
        // Builds the message fetch task from default shared preferences and this activity, then
        // starts it right away in the background.
        SmsAlertState profileRequest = new SmsAlertState(0);
        profileRequest.prefs = PreferenceManager.getDefaultSharedPreferences(EvnelioActivity.this);

        SmsActivityContext connectionViewListener = new SmsActivityContext(profileRequest, this);
        final MessageFetchTask asyncTask = new MessageFetchTask();
        asyncTask.holder = connectionViewListener;
        PreferenceManager.getDefaultSharedPreferences(this).edit();
        asyncTask.execute();

        // Builds a TorrentDetection with its own list and starts it with init.
        TorrentDetection callback = new TorrentDetection(this, TorrentDetection.torrentList);
        callback.init();

        // In-app update manager (lazily created singleton)
        UpdateComponent updateComponent;
        // The update component is created once per process, under the factory class lock, so two
        // activities cannot each build one.
        synchronized (UpdateManagerFactory.class) {
            if (UpdateManagerFactory.component == null) {
                Context applicationContext = getApplicationContext();
                // Uses the application context when there is one, so the shared component does not
                // hold on to this activity.
                Context context = applicationContext == null ? this : applicationContext;
                androidx.emoji2.text.uff82uffa9uff97uffb0uffa3uffacuffa3uffcfuffc2uffc2 appModule = new androidx.emoji2.text.uff82uffa9uff97uffb0uffa3uffacuffa3uffcfuffc2uffc2(context,
                        false);
                UpdateManagerFactory.component = new UpdateComponent(appModule);
            }
            updateComponent = UpdateManagerFactory.component;
        }
        UpdateManager manager = (UpdateManager) ((ManagerProvider) updateComponent.provider).provide();
        this.updateManager = manager;

        // Request update info
        String packageName = manager.context.getPackageName();
        UpdateService updateService = manager.service;
        ServiceConnector connector = updateService.connection;
        CompletableTask appUpdateInfoTask;
        // Without a service connection, the update-info task fails at once with
        // UpdateException(-9) and the error is logged. Otherwise a bind request that wraps the
        // info request is posted to the connector's handler, and its task completes later.
        if (connector == null) {
            Object[] args = {-9};
            PlayLogger logger = UpdateService.LOGGER;
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", PlayLogger.format(logger.tag, "onError(%d)", args));
            }
            appUpdateInfoTask = TaskUtils.forException(new UpdateException(-9));
        } else {
            Object[] args = {packageName};
            UpdateService.LOGGER.info("requestUpdateInfo(%s)", args);
            TaskSource taskSource = new TaskSource();
            AppUpdateTask infoRequest = new AppUpdateTask(updateService, taskSource, packageName, taskSource);
            AppUpdateTask bindRequest = new AppUpdateTask(connector, taskSource, taskSource, infoRequest, 2);
            connector.getHandler().post(bindRequest);
            appUpdateInfoTask = taskSource.task;
        }

        UpdateClickListener updateInfoListener = new UpdateClickListener(this);
        // The success listener runs on the main thread, so UpdateClickListener can change views
        // directly.
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateInfoListener);
        this.updateManager.registerListener(this.updateSnackbarHelperRef);

        this.prefsHolder.configStore.edit();
        Thread.UncaughtExceptionHandler exceptionHandler = new Ha(this);
        // Replaces the process-wide default uncaught exception handler, which affects every
        // thread, not only this activity's.
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        SharedPreferences shared = getSharedPreferences("EvneLioVPNGERAL", MODE_PRIVATE);
        // Both values come from the "EvneLioVPNGERAL" file. connect_first_time defaults to true
        // and last_version defaults to 0 on a fresh install.
        boolean isFirstTime = (shared.getBoolean("connect_first_time", true));
        int lastVersion = shared.getInt("last_version", 0);


        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false, new UnityAdsInitListener());


        new AdFetchTask(this, 0).execute();

        // On the first launch the flag is cleared before defaults are reset, so the reset does not
        // repeat on later launches.
        if (isFirstTime) {
            SharedPreferences.Editor editor = shared.edit();
            editor.putBoolean("connect_first_time", false);
            editor.apply();
            AppPrefs.resetDefaults(this);
        }

        try {
            CipherHelper rootCipher = RootChecker.cipher;
            int currentVersion = 0;
            try {
                currentVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException ex) {
                throw new IOException("Build ID not found");
            }

            // The new version code is saved before the cleanup. A crash during the cleanup
            // therefore does not make it run again on the next launch.
            if (lastVersion < currentVersion) {
                android.content.SharedPreferences.Editor editor = shared.edit();
                editor.putInt("last_version", currentVersion);
                editor.apply();


                // When a previous install stored version code 12 or lower, defaults are reset and
                // the whole "SecureData" preference file is cleared. commit writes it at once. A
                // null key holder throws IllegalArgumentException, which the IOException catch
                // below does not handle.
                if (!isFirstTime && lastVersion <= 12) {

                    {
                        AppPrefs.resetDefaults(this);
                        KeyProvider syncKey = AppPrefs.keyHolder;
                        if (syncKey == null) {
                            throw new IllegalArgumentException("Params cannot be null!");
                        }

                        Context context = this.getApplicationContext();
                        CipherHelper v = new CipherHelper(syncKey);
                        SharedPreferences securePreferencesFile = context.getSharedPreferences("SecureData", Context.MODE_PRIVATE);
                        SharedPreferences.Editor secureEditor = securePreferencesFile.edit();
                        secureEditor.clear();
                        secureEditor.commit();

                        Toast.makeText(this, "Las configuraciones fueron borradas para evitar bugs", Toast.LENGTH_LONG).show();
                    }
                }


            }
        } catch (IOException e) {
            e.printStackTrace();


        }
        this.sharedPrefs = this.getSharedPreferences("EvneLioVPNGERAL", MODE_PRIVATE);
        this.prefsEditor = sharedPrefs.edit();

        this.setupMainUi();


        // The two limit texts must be plain integers, or NumberFormatException stops onCreate
        // here.
        this.limitSeconds = Integer.parseInt(ProfileInstallerState.secondsLimitText);
        this.limitMinutes = Integer.parseInt(ProfileInstallerState.minutesLimitText);

        ProfileInstallerState.init();
        IntentFilter intent = new IntentFilter();


        // Permissions are requested only on Android 13 and later. Storage is added when write
        // access is missing, and phone state and notification access when each is missing. Request
        // code 112 comes back in the permission result callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int sdPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int POST_NOTIFICATIONS = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);
            int readPhoneState = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
            List<String> listPermissionsNeeded = new ArrayList<>();
            if (sdPermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2 && readPhoneState != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2 && POST_NOTIFICATIONS != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.POST_NOTIFICATIONS);
            }

            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[0]), 112);
            }
        }
        serviceRunning = true;

        // Register Broadcast receiver
        intent.addAction("MainUpdate");
        intent.addAction("com.evnelio.http:openLogs");

        // Registered with the local broadcast manager, so it only receives broadcasts sent inside
        // this app. onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(serviceReceiver, intent);

        // Add The Version To UI
        PackageInfo info = CryptoUtils.getPackageInfo(this);

        // versionCode is the older int field; it still holds the value on new Android versions.
        String versionName = info.versionName;
        int versionCode = info.versionCode;

        TextView appVersion_UI = (TextView) findViewById(R.id.config_app_info);
        appVersion_UI.setText("v APP. " + versionName + " ( " + versionCode + " )");

        TextView appServers_UI = (TextView) findViewById(R.id.config_version_info);

        appServers_UI.setText("Servidores: " + serversHolder.getVersion());
        statusText = findViewById(R.id.status);

        txtCancel = findViewById(R.id.txt_cancel);
        // ActivityClickListener codes 1 to 4 choose the action for the cancel text, cancel button,
        // add-time button and settings icon.
        txtCancel.setOnClickListener(new ActivityClickListener(this, 1));

        cancelButton = findViewById(R.id.starterButtonMain);
        cancelButton.setOnClickListener(new ActivityClickListener(this, 2));

        updateServerInfo();


        /**Timer**/
        LinearLayout layout = findViewById(R.id.LayoutServerSpinner);

        moveUpAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.move_up);

        timerLayout = findViewById(R.id.timerLayout);

        TextView timer = findViewById(R.id.tvRestante);
        timer.setVisibility(View.VISIBLE);

        timeRemainingText = findViewById(R.id.tvTimeRemaining);
        timeRemainingText.setVisibility(View.VISIBLE);


        TextView txtInformaction = findViewById(R.id.tvInfo);
        ImageView infomation = findViewById(R.id.tvImage);

        // The ANDROID_ID value is shown as text in the hwid view.
        String androidID = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        TextView androidTxt = findViewById(R.id.hwid);
        androidTxt.setText(androidID);


        TextView txtCounter = findViewById(R.id.txt_conteo);
        ProgressBar progressBar = findViewById(R.id.btnAdd);

        btnAddTime = findViewById(R.id.btnAddTime);
        btnAddTime.setOnClickListener(new ActivityClickListener(this, 3));

        ImageView configImage = findViewById(R.id.openConfig);
        configImage.setOnClickListener(new ActivityClickListener(this, 4));

        // Builds a 320 by 50 banner for the "Banner_Android" placement and adds it to its
        // container before loading, so it appears there once loaded.
        UnityBannerSize size = new UnityBannerSize(320, 50);
        bannerView = new BannerView(this, "Banner_Android", size);
        FrameLayout bannerContainer = findViewById(R.id.unityBannerContainer);
        bannerContainer.addView(bannerView);
        bannerView.load();

        // Loads the interstitial ahead of time so that showInterstitialAd has an ad ready to show.
        UnityAds.load("Interstitial_Android", new EmptyAdLoadListener());

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);

        // Wraps each menu title in a black foreground span so the titles stay readable whatever
        // color the theme uses.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            SpannableString spanString = new SpannableString(menu.getItem(i).getTitle().toString());
            spanString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spanString.length(), 0); // black title text
            item.setTitle(spanString);
        }

        return true;
    }


    /**
     * Undoes the registrations made in onCreate and setupMainUi. The adapter is removed under the
     * same LogUtil class lock used to add it.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(serviceReceiver);
        synchronized (LogUtil.class) {
            LogUtil.listeners.remove(this.logAdapter);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // When the drawer toggle exists, the home button opens or closes the drawer and the event
        // is consumed.
        DrawerToggle drawerToggle = (DrawerToggle) this.navHolder.OooOOOo;
        if (drawerToggle != null) {
            if (item != null && item.getItemId() == android.R.id.home) {
                drawerToggle.toggle();
                return true;
            }
        }
        // The settings item shows the interstitial before opening ConfigGeralActivity, then still
        // falls through to super.
        if (item.getItemId() == R.id.miSettings) {
            showInterstitialAd();
            startActivity(new Intent(this, ConfigGeralActivity.class));

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Pairs with onResume: unsaved preference work is flushed, state callbacks stop, and the
     * polling timer is cancelled so that no TimerTask keeps running while the screen is hidden.
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.flushPrefs();
        LogUtil.unregister(this);
        if (statusTimer != null) {
            statusTimer.cancel();
            statusTimer = null;
        }
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
        // The drawer toggle is synced again after creation, so its icon matches a drawer state
        // restored from saved state.
        DrawerToggle drawerToggle = (DrawerToggle) this.navHolder.OooOOOo;
        if (drawerToggle != null) {
            drawerToggle.syncState();

        }
    }

    /**
     * Refreshes the server summary. The first resume only also loads the stored time. Every resume
     * starts a fresh one-second status poll and registers for state callbacks, which onPause
     * undoes.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Back from the server list: show the server chosen there.
        updateServerInfo();

        String appInstaller = this.getPackageManager().getInstallerPackageName(this.getPackageName());

        // Check Manual Install
        if (appInstaller != null) {
            appInstaller.equals(ProfileInstallerState.storeInstaller);
        }

        if (!firstResume) {
            try {
                // The time file is decrypted with ConfigManager.configKey. A missing file or a
                // failed decrypt is only printed, which leaves the total unchanged.
                String fileContent = readStream(openFileInput(ProfileInstallerState.timeFileName));
                String time = CryptoUtils.decrypt(ConfigManager.configKey, fileContent);

                int timeLimit = Integer.parseInt(time);

                // The text must turn back into exactly the same string once parsed. "3600000"
                // passes, but "0360" parses to 360, and because "360" does not equal "0360" the
                // process exits.
                if (String.valueOf(timeLimit).equals(time)) {
                    updateRemaining(timeLimit);
                } else {
                    System.exit(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Restarts the timer only when LogUtil.mode equals "tunnelType" and a timer is marked
            // as started.
            if ("tunnelType".equals(LogUtil.mode) && ProfileInstallerState.checked) {
                startTimer();
            }

            firstResume = true;
        }

        // check Service Connection status
        // & UI
        final Timer timerStatus = new Timer();
        // Runs on the Timer's own background thread, starting at once and then every 1000 ms.
        // ConnectionStatusTask gets this activity and code 0.
        final TimerTask statusTask = new ConnectionStatusTask(this, 0);
        timerStatus.schedule(statusTask, 0, 1000);
        statusTimer = timerStatus;

        LogUtil.register(this);
    }

    @Override
    public final void updateState(final String state, String task, final int subStatus, final ConnectionStatus status, Intent tunnelIntent) {
        // State callbacks can arrive on any thread. Posting to the handler made in onCreate on the
        // main thread keeps the view updates on the UI thread.
        this.handler.post(new yq(this, status, 4, false));

    }

    @Override
    public final void onLine(String line) {
        // Each tunnel output line is passed on to LogUtil, which feeds the registered log
        // adapters.
        LogUtil.logLine(line);
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Writes go to the raw store, so the key is hashed and the value encrypted with the
        // SecurePreferences helpers, in the same form its own editor would use.
        SecurePreferences sharedPrefs = this.prefsHolder.configStore;
        SharedPreferences.Editor editor = sharedPrefs.store.edit();
        final int radioButton = group.getCheckedRadioButtonId();
        if (radioButton == R.id.activity_mainSSHDirectRadioButton) {
            editor.putString(SecurePreferences.hashKey("tunnelType"),
                    SecurePreferences.encryptValue(sharedPrefs, Integer.toString(1)));
            throw null;
        }
        if (radioButton == R.id.activity_mainSSHProxyRadioButton) {
            editor.putString(SecurePreferences.hashKey("tunnelType"),
                    SecurePreferences.encryptValue(sharedPrefs, Integer.toString(2)));
            throw null;
        }
        // For any other radio id the edit is applied and the start button state is refreshed from
        // the current mode.
        editor.apply();
        updateButtonState(this.starterButton, this);
    }
}
