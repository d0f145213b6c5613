package com.evnelio.vpn.servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnelio.http.R;
import com.evnelio.vpn.EvnelioActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import app.secureprefs.SecurePreferences;
import config.ConfigManager;
import config.CryptoUtils;
import profile.ProfileInstallerState;

@RunWith(RobolectricTestRunner.class)
public class ServersTest {
    @Before
    public void closedHosts() {
        System.setProperty("evnelio.configUrl", "http://127.0.0.1:9/c");
        System.setProperty("evnelio.messageUrl", "http://127.0.0.1:9/m");
    }

    /** Runs the main looper until the condition holds (other threads post to it), for up to 5 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // 250 rounds of 20 ms give the 5 s cap. The loop stops as soon as done holds, and on
        // timeout it returns silently, leaving the caller's own assertion to fail.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Each round idles the main looper, so results other threads posted are delivered and
            // done can turn true.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The main screen, behind the app's name check (see AppStartTest). */
    public static ActivityController<EvnelioActivity> startMain() {
        // Clearing this static keeps an earlier test's installer state from carrying over into
        // this start.
        ProfileInstallerState.instance = null;
        ActivityController<EvnelioActivity> c = Robolectric.buildActivity(EvnelioActivity.class).setup();
        // Runs work posted during setup before the caller looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    static String text(android.view.View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void writeConfig(EvnelioActivity main, JSONObject root) throws Exception {
        FileOutputStream out = new FileOutputStream(new File(main.getFilesDir(), "Config.json"));
        // Encrypting with ConfigManager.configKey gives the same form as a shipped or downloaded
        // config, so the app reads it normally.
        out.write(CryptoUtils.encrypt(ConfigManager.configKey, root.toString()).getBytes());
        out.close();
    }

    @Test
    public void listShowsShippedServersAndTheChosenOneReachesTheMainScreen() throws Exception {
        ActivityController<EvnelioActivity> main = startMain();
        // The chosen server's flag has no image in assets/flags/.
        JSONObject root = main.get().serversHolder.loadConfig();
        // Index 1 is the second server; its flag code is changed to one without an image.
        root.getJSONArray("Servers").getJSONObject(1).put("FLAG", "PE");
        writeConfig(main.get(), root);
        // The click starts ServersActivity. Its intent is passed on, so the list screen receives
        // exactly what the main screen sent.
        main.get().findViewById(R.id.linear_main).performClick();
        ServersActivity a = Robolectric.buildActivity(ServersActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        // Pausing now means the later resume makes the main screen show the newly chosen server.
        main.pause();
        // Three is the shipped server count; the adapter only reaches it once the background load
        // has posted its results.
        await(() -> a.serverAdapter.getItemCount() == 3);
        RecyclerView rv = a.recyclerServers;
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        // All three rows fit in the 1000 by 2000 box, so child indexes match adapter positions.
        assertEquals(3, rv.getChildCount());
        assertEquals("Local SSH Directo", text(rv.getChildAt(0), R.id.server_name));
        assertEquals("Argentina", text(rv.getChildAt(0), R.id.server_pais));
        // An empty "sPais" shows the app's name.
        assertEquals(a.getString(R.string.app_name), text(rv.getChildAt(2), R.id.server_pais));
        // Even with no flag image, the row's ImageView still holds a drawable.
        assertNotNull(((android.widget.ImageView) rv.getChildAt(1).findViewById(R.id.server_image)).getDrawable());
        rv.getChildAt(1).performClick();
        // Choosing a server closes the list screen.
        assertTrue(a.isFinishing());
        // The chosen row's index, 1, is stored under LastSelectedServer.
        assertEquals(1, a.appPrefs.configStore.getInt("LastSelectedServer", 0));
        main.resume();
        // After resume, the main screen shows the name and country of server 1.
        assertEquals("Local SSH Proxy", text(main.get().getWindow().getDecorView(), R.id.server_namemain));
        assertEquals(root.getJSONArray("Servers").getJSONObject(1).getString("sPais"), text(main.get().getWindow().getDecorView(), R.id.server_paismain));
    }

    @Test
    public void aServerWithoutNameEndsTheListWithAToast() throws Exception {
        EvnelioActivity main = startMain().get();
        JSONObject root = main.serversHolder.loadConfig();
        // Removing "Name" from the second server makes reading the list fail at that entry.
        root.getJSONArray("Servers").getJSONObject(1).remove("Name");
        writeConfig(main, root);
        ServersActivity a = Robolectric.buildActivity(ServersActivity.class).setup().get();
        // The list is read off the main thread, so the test waits for the toast rather than for a
        // fixed time.
        await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("JSON Error Severs Activity: "));
        // Only the first server, read before the failing entry, stays in the adapter.
        assertEquals(1, a.serverAdapter.getItemCount());
    }

    @Test
    public void connectSavesTheChosenServersSettings() {
        EvnelioActivity main = startMain().get();
        SecurePreferences store = main.prefsHolder.configStore;
        // Selects index 1 before saving, so saveServerConfig copies that server's fields into the
        // store.
        store.edit().putInt("LastSelectedServer", 1).apply();
        main.saveServerConfig();
        // The second shipped server is an SSH server behind an HTTP proxy with a payload.
        assertEquals(2, store.getInt("tunnelType", 0));
        assertEquals("127.0.0.1", store.getString("sshServer", null));
        assertEquals("22", store.getString("sshPort", null));
        assertEquals("8080", store.getString("proxyRemotoPorta", null));
        assertTrue(store.getString("proxyPayload", "").startsWith("CONNECT [host_port]"));
    }
}
