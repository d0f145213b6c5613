/*
 * Covers the application start and the main screen. restart runs EvnelioApp.onCreate again after
 * clearing static singletons. startMain brings up EvnelioActivity with the installer state
 * cleared, and the other tests build on one of the two. The tests check the crash handler and
 * notification channels, night mode from the preference, the screen's views and handlers, and the
 * reset on upgrade from an older version. They also check the typed-password path into the tunnel
 * settings. ProfileInstallerState statics are shared across tests and reset where a test changes
 * them.
 */
package com.evnelio.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.evnelio.http.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.prefs.V2rayLauncher;
import app.tasks.ThemeDelegate;
import app.tunnel2.CrashReporter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import profile.ProfileInstallerState;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    static {
        // The start's config and message checks go to a closed loopback port, not the code's addresses.
        System.setProperty("evnelio.configUrl", "http://127.0.0.1:9/config");
        System.setProperty("evnelio.messageUrl", "http://127.0.0.1:9/message");
    }

    /** Runs EvnelioApp.onCreate again on a fresh process state, as a new start would. */
    static EvnelioApp restart(String modeNight) {
        // The application Robolectric created for this test is reused; only its onCreate runs
        // again.
        EvnelioApp app = (EvnelioApp) RuntimeEnvironment.getApplication();
        // A null mode leaves any stored modeNight preference as it is.
        if (modeNight != null) {
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("modeNight", modeNight).commit();
        }
        // Clearing these statics means the checks after onCreate see instances made by this call,
        // not ones left by earlier tests.
        V2rayLauncher.sSecondaryInstance = null;
        CrashReporter.instance = null;
        ProfileInstallerState.instance = null;
        app.onCreate();
        return app;
    }

    @Test
    public void appStartInstallsCrashReporterChannelsAndState() {
        EvnelioApp app = restart(null);
        // The reporter must become the default uncaught-exception handler, which
        // CrashAndUpdateTest relies on.
        assertSame(CrashReporter.instance, Thread.getDefaultUncaughtExceptionHandler());
        // The trace file lives in the app's files directory under stack.trace.
        assertEquals(new File(app.getFilesDir(), "stack.trace"), CrashReporter.instance.logFile);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertEquals(app.getString(R.string.channel_name_background), nm.getNotificationChannel("openvpn_bg").getName());
        assertEquals(app.getString(R.string.channel_description_status), nm.getNotificationChannel("openvpn_newstat").getDescription());
        assertEquals(app.getString(R.string.channel_name_userreq), nm.getNotificationChannel("openvpn_userreq").getName());
        assertSame(app, ProfileInstallerState.instance.app);
        assertSame(app, EvnelioApp.instance);
    }

    @Test
    public void nightModeFollowsThePreference() {
        restart("on");
        // "on" gives 2, while "off" and a missing preference both give 1, so a missing preference
        // counts as off.
        assertEquals(2, ThemeDelegate.defaultNightMode);
        restart("off");
        assertEquals(1, ThemeDelegate.defaultNightMode);
        // Removing the key, rather than setting it, is what tests the default.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().remove("modeNight").commit();
        restart(null);
        assertEquals(1, ThemeDelegate.defaultNightMode);
    }

    /**
     * The main screen's start checks the package and app name against the app's hidden values
     * (ProfileInstallerState.init); this build's app name is not that value, so the check stops
     * the start. The tests begin behind it: without the installer state nothing is checked.
     */
    static EvnelioActivity startMain() {
        ProfileInstallerState.instance = null;
        ActivityController<EvnelioActivity> c = Robolectric.buildActivity(EvnelioActivity.class).setup();
        // Idling runs work that onCreate posted to the main looper before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    @Test(expected = RuntimeException.class)
    public void nameCheckStopsTheStartOfAnotherBuild() {
        // restart sets ProfileInstallerState.instance, so the name check runs and setup is
        // expected to throw.
        restart(null);
        Robolectric.buildActivity(EvnelioActivity.class).setup();
    }

    @Test
    public void mainScreenShowsDrawerTabsServerAndButton() {
        // ANDROID_ID is set before the start, so the hwid view shows this exact value.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3");
        EvnelioActivity a = startMain();
        NavigationView nav = a.findViewById(R.id.drawerNavigationView);
        // The version code 13 here matches the last_version stored by the upgrade test below.
        assertEquals("v. 1.3 (13)", ((TextView) nav.getHeaderView(0).findViewById(R.id.nav_headerAppVersion)).getText().toString());
        TabLayout tabs = a.findViewById(R.id.tablayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("REGISTRO", tabs.getTabAt(1).getText().toString());
        assertTrue(((ViewPager) a.findViewById(R.id.viewpager)).getAdapter() instanceof ActivityListHolder);
        assertFalse(((TextView) a.findViewById(R.id.server_namemain)).getText().toString().isEmpty());
        assertTrue(((TextView) a.findViewById(R.id.config_version_info)).getText().toString().startsWith("Servidores: "));
        assertNotNull(((Button) a.findViewById(R.id.activity_starterButtonMain)).getText());
        assertEquals("a1b2c3", ((TextView) a.findViewById(R.id.hwid)).getText().toString());
        // The banner container must hold exactly one child after start.
        assertEquals(1, ((android.view.ViewGroup) a.findViewById(R.id.unityBannerContainer)).getChildCount());
        android.view.Menu menu = new androidx.appcompat.view.menu.MenuBuilder(a);
        a.onCreateOptionsMenu(menu);
        // A SpannableString title shows that the options menu styles its item titles.
        assertTrue(menu.findItem(R.id.miSettings).getTitle() instanceof android.text.SpannableString);
    }

    @Test
    public void backShowsExitDialogAndMinimizeKeepsTheApp() {
        EvnelioActivity a = startMain();
        // The first back press shows the exit dialog; cancel leaves the activity running, and
        // confirm on a second dialog finishes it.
        a.onBackPressed();
        SweetAlertDialog d = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.alert_exit), d.getContentText());
        d.findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void drawerButtonOpensDrawerAndItemsReachTheHandler() {
        EvnelioActivity a = startMain();
        DrawerLayout dl = a.findViewById(R.id.drawerLayoutMain);
        // A one-element array lets the anonymous listener write the state; -1 means no change was
        // seen.
        int[] state = {-1};
        dl.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                state[0] = newState;
            }
        });
        a.findViewById(R.id.btn_drawer).performClick();
        // The drawer starts sliding open.
        assertEquals(DrawerLayout.STATE_SETTLING, state[0]);
        NavigationView nav = a.findViewById(R.id.drawerNavigationView);
        // Calls the navigation handler directly with the About item rather than clicking the menu
        // view.
        a.navHolder.onNavigationItemSelected(nav.getMenu().findItem(R.id.miAbout));
        assertEquals("com.evnelio.vpn.activities.AboutActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void upgradeFromAnOldVersionResetsSettingsAndSecureData() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // A stored last_version of 12, below this build's 13, with connect_first_time false marks
        // an upgrade. The start must then empty SecureData, set modeNight back to "off" and store
        // 13.
        app.getSharedPreferences("EvneLioVPNGERAL", 0).edit().putBoolean("connect_first_time", false).putInt("last_version", 12).commit();
        app.getSharedPreferences("SecureData", 0).edit().putString("old", "x").commit();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("modeNight", "on").commit();
        startMain();
        assertTrue(app.getSharedPreferences("SecureData", 0).getAll().isEmpty());
        assertEquals("off", PreferenceManager.getDefaultSharedPreferences(app).getString("modeNight", null));
        assertEquals(13, app.getSharedPreferences("EvneLioVPNGERAL", 0).getInt("last_version", 0));
    }

    @Test
    public void emptyPasswordStopsTheConnect() {
        EvnelioActivity a = startMain();
        // apply() updates the in-memory preferences at once, so the flag is visible to the connect
        // call below.
        new app.settings.AppPrefs(a).configStore.edit().putBoolean("inputPassword", true).apply();
        a.passwordEdit.setText("");
        // Clears earlier starts, so the null check below sees only what startVpnOrPrompt started.
        shadowOf(a).clearNextStartedActivities();
        a.startVpnOrPrompt(a);
        assertEquals(a.getString(R.string.error_userpass_empty), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void typedPasswordIsTheOneTheTunnelLogsInWith() {
        EvnelioActivity a = startMain();
        new app.settings.AppPrefs(a).configStore.edit().putBoolean("inputPassword", true).apply();
        a.passwordEdit.setText("tecleada");
        // Clicking the start button must copy the typed text into the sslPAY setting.
        a.starterButton.performClick();
        assertEquals("tecleada", new app.settings.AppPrefs(a).getSetting("sslPAY"));
        // The started countdown is process-wide; the next test's screen starts without one
        ProfileInstallerState.checked = false;
    }
}
