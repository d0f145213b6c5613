/*
 * Tests server-list updates, the admin message and the torrent check against a local HTTP server.
 * serve starts an HttpServer on a free port. It answers /c with the config field, any other path
 * with message, and every response with the status code; tests set these fields before starting
 * the main screen. The URL system properties point the app at this server. AsyncTasks run on the
 * calling thread, so their results are posted before the looper idles. shipped builds configs from
 * the app's own asset, and stop shuts the server after each test.
 */
package config;

import static com.evnelio.vpn.servers.ServersTest.await;
import static com.evnelio.vpn.servers.ServersTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evnelio.http.R;
import com.evnelio.sshservice.EvnelioService;
import com.evnelio.vpn.EvnelioActivity;
import com.google.android.material.navigation.NavigationView;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.net.InetSocketAddress;
import java.time.Duration;

import cn.pedant.SweetAlert.SweetAlertDialog;
import logging.LogUtil;

@RunWith(RobolectricTestRunner.class)
public class ConfigUpdateTest {
    HttpServer server;
    /**
     * The response code for every path; a test sets 500 to make both the config and message
     * fetches fail.
     */
    volatile int status = 200;
    /**
     * The body served for /c; volatile because the server's own thread reads what the test thread
     * wrote.
     */
    volatile String config;
    /**
     * The body for any other path, including /m; "{}" carries no message.
     */
    volatile String message = "{}";

    @Before
    public void serve() throws Exception {
        config = shipped(null, null);
        // Port 0 lets the system pick a free port, which is read back below to build the URLs.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            // Only the exact path /c gets the config; every other path gets the message body.
            byte[] b = (x.getRequestURI().getPath().equals("/c") ? config : message).getBytes();
            // The length is declared up front, so exactly b.length bytes must follow.
            x.sendResponseHeaders(status, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("evnelio.configUrl", base + "/c");
        System.setProperty("evnelio.messageUrl", base + "/m");
        // The app's AsyncTasks run at once on the caller, so their results are posted before the looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** The shipped config, encrypted as served; with a version, only its first server, renamed. */
    static String shipped(String version, String name) throws Exception {
        JSONObject root = new JSONObject(CryptoUtils.decrypt(ConfigManager.configKey,
                ConfigManager.readStream(RuntimeEnvironment.getApplication().getAssets().open("config/config.json"))));
        if (version != null) {
            root.put("Version", version).put("ReleaseNotes", "Notas nuevas");
            // Index 2 is removed before index 1 so both indexes are still valid. Removing 1 first
            // would shift the third server to index 1, and remove(2) would then find nothing
            // there.
            root.getJSONArray("Servers").remove(2);
            root.getJSONArray("Servers").remove(1);
            root.getJSONArray("Servers").getJSONObject(0).put("Name", name);
        }
        return CryptoUtils.encrypt(ConfigManager.configKey, root.toString());
    }

    /** The drawer's update item; returns the outcome dialog. */
    static SweetAlertDialog updateFromDrawer(EvnelioActivity a) {
        NavigationView nav = a.findViewById(R.id.drawerNavigationView);
        a.navHolder.onNavigationItemSelected(nav.getMenu().findItem(R.id.update));
        shadowOf(Looper.getMainLooper()).idle();
        // The loading dialog must be closed on every outcome, success or failure.
        assertFalse(a.loadingDialog.isShowing());
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    static void assertShippedServersKept(EvnelioActivity a) {
        // No Config.json means nothing was saved, and 3 is the shipped server count still being
        // read.
        assertFalse(new File(a.getFilesDir(), "Config.json").exists());
        assertEquals(3, a.serversHolder.getServers().length());
    }

    @Test
    public void newerConfigReplacesTheServers() throws Exception {
        // A version above the shipped one, with a single renamed server, so the replacement is
        // visible in both the count and the name.
        config = shipped("1.1", "Servidor Nuevo");
        // The start's quiet check finds it.
        EvnelioActivity a = startMain().get();
        // idleFor advances the looper clock by one second, so work the start scheduled with a
        // delay also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, a.serversHolder.getServers().length());
        // A notification must be posted under this id when the update is applied.
        assertNotNull(shadowOf(a.getSystemService(NotificationManager.class)).getNotification(4130));
        assertEquals("Servidores: 1.1", ((TextView) a.findViewById(R.id.config_version_info)).getText().toString());
        assertEquals("Servidor Nuevo", ((TextView) a.findViewById(R.id.server_namemain)).getText().toString());
        SweetAlertDialog d = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The dialog shows the new version, a blank line, then the release notes.
        assertTrue(d.getContentText().contains("1.1\n\nNotas nuevas"));
    }

    @Test
    public void sameVersionChangesNothing() throws Exception {
        // The version equals the shipped one, so the differing server name must not be applied.
        config = shipped("1.0", "Otro");
        EvnelioActivity a = startMain().get();
        SweetAlertDialog d = updateFromDrawer(a);
        assertEquals("Servidores Actualizados", d.getTitleText());
        assertShippedServersKept(a);
    }

    @Test
    public void serverErrorKeepsTheOldList() {
        // Both the config and message fetches now get 500.
        status = 500;
        EvnelioActivity a = startMain().get();
        assertEquals("Error al Actualizar", updateFromDrawer(a).getTitleText());
        assertShippedServersKept(a);
    }

    @Test
    public void cutShortConfigShowsTheErrorAndEndsTheLoading() throws Exception {
        // The first 40 characters of the encrypted text cannot decrypt to a whole config.
        config = shipped(null, null).substring(0, 40);
        EvnelioActivity a = startMain().get();
        assertEquals("Error al Actualizar", updateFromDrawer(a).getTitleText());
        assertShippedServersKept(a);
    }

    @Test
    public void adminMessageShowsOnceUntilConfirmed() {
        message = "{\"SendMessage\":5,\"MyMessage\":\"Aviso\"}";
        EvnelioActivity a = startMain().get();
        NotificationManager nm = a.getSystemService(NotificationManager.class);
        // The message notification uses a channel named after the package plus ".smsupdater".
        assertEquals(a.getPackageName() + ".smsupdater", shadowOf(nm).getNotification(4129).getChannelId());
        SweetAlertDialog d = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Aviso", d.getContentText());
        // Confirming the dialog is what lets the same message stay hidden on the next start.
        d.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertFalse(d.isShowing());
        int shown = ShadowDialog.getShownDialogs().size();
        startMain();
        // A second start with the same message must add no shown dialog.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void torrentAppIsDetectedWhileConnected() throws Exception {
        EvnelioActivity a = startMain().get();
        PackageInfo torrent = new PackageInfo();
        torrent.packageName = "com.delphicoder.flud";
        // Installing this package into the shadow package manager gives the app's check an
        // installed torrent app to find.
        shadowOf(a.getPackageManager()).installPackage(torrent);
        boolean[] stopped = {false};
        // The receiver only flips a flag, so the test can see that the app sent its stop
        // broadcast.
        LocalBroadcastManager.getInstance(a).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                stopped[0] = true;
            }
        }, new IntentFilter(EvnelioService.stopBroadcastAction));
        // Entering the connected state is what starts the periodic check.
        LogUtil.updateState("tunnelType", "SSH Connection Established");
        try {
            // The check runs every 3 s.
            await(() -> stopped[0]);
        } finally {
            // Restored in finally, so later tests see a disconnected state even if the wait times
            // out.
            LogUtil.updateState("DESCONECTADO", "Desconectado");
        }
        // await returns quietly on timeout, so this assertion is the real check.
        assertTrue(stopped[0]);
        assertEquals("Torrent detectado", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
    }
}
