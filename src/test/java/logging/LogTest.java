/*
 * Drives the main screen's log list and status line through LogUtil, whose state is static and
 * shared by the whole process. startMain resets LogUtil.mode and the installer state before
 * building the screen, then clears serviceRunning and idles. Lines logged through LogUtil reach
 * the adapter only once the main looper runs. The security manager and URL properties set at class
 * level apply to every test here.
 */
package logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.tunnel3.SshTunnelTest;
import app.vpn.ui.LogAdapter;
import com.evnelio.http.R;
import com.evnelio.sshservice.EvnelioService;
import com.evnelio.sshservice.StartVpn;
import com.evnelio.vpn.EvnelioActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import profile.ProfileInstallerState;

/** The REGISTRO tab's log list and the main screen's status line. */
@RunWith(RobolectricTestRunner.class)
public class LogTest {
    /**
     * A screen from an earlier test keeps polling the state; when it sees INICIANDO while its
     * service flag is set, the app's guard calls System.exit. The guard stays; here it only ends
     * that poller's thread instead of the test JVM.
     */
    @BeforeClass
    public static void trapExit() {
        // Installed for the whole JVM until releaseExit. checkPermission accepts every request, so
        // exit is the only thing blocked.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission p) {
            }

            @Override
            public void checkExit(int status) {
                // The throw makes System.exit fail on the calling thread instead of ending the
                // JVM.
                throw new SecurityException("exit");
            }
        });
    }

    @AfterClass
    public static void releaseExit() {
        // Setting null removes the manager, so later test classes may call exit again.
        System.setSecurityManager(null);
    }

    static {
        System.setProperty("evnelio.configUrl", "http://127.0.0.1:9/c");
        System.setProperty("evnelio.messageUrl", "http://127.0.0.1:9/m");
    }

    static EvnelioActivity startMain() {
        // LogUtil is static, so the mode a previous test left behind is reset here.
        LogUtil.mode = "DESCONECTADO";
        ProfileInstallerState.instance = null;
        ProfileInstallerState.checked = false;
        EvnelioActivity a = Robolectric.buildActivity(EvnelioActivity.class).setup().get();
        // As after the countdown's first tick: the screen's exit guard lets the states through.
        a.serviceRunning = false;
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static String last(LogAdapter adapter, int back) {
        // back counts from the newest line: 1 is the last visible line, 2 the one before it. It
        // reads visibleLines, not LogUtil's own store.
        return ((LogEntry) adapter.visibleLines.get(adapter.getItemCount() - back)).message;
    }

    @Test
    public void linesLoggedWhileOpenAppearInOrderAndLongPressCopiesOne() {
        EvnelioActivity a = startMain();
        LogUtil.log("<b>primera</b>");
        // With back 2 and back 1 asserted as primera and segunda, this debug line must be missing
        // from visibleLines.
        LogUtil.logDebug("depuración");
        LogUtil.logError("segunda");
        shadowOf(Looper.getMainLooper()).idle();
        LogAdapter adapter = a.logAdapter;
        // The stored message keeps its HTML tags.
        assertEquals("<b>primera</b>", last(adapter, 2));
        assertEquals("segunda", last(adapter, 1));

        RecyclerView list = a.recyclerLog;
        list.measure(0, 0);
        // The 5000 px height makes sure the row second from the end has a holder.
        list.layout(0, 0, 1080, 5000);
        TextView row = list.findViewHolderForAdapterPosition(adapter.getItemCount() - 2).itemView.findViewById(R.id.textLog);
        // The row shows the text with the tags rendered away.
        assertEquals("primera", row.getText().toString());
        row.performLongClick();
        // A long press copies the shown text, without tags, to the clipboard.
        assertEquals("primera", a.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void autoClearEmptiesTheLogAtStart() throws Exception {
        EvnelioActivity a = startMain();
        LogUtil.log("vieja");
        // commit writes synchronously, so the flag is already stored when the service starts.
        PreferenceManager.getDefaultSharedPreferences(a).edit().putBoolean("autoClearLogs", true).commit();
        // A server that refuses: the start clears the log, then logs its own lines
        ServiceController<EvnelioService> sc = SshTunnelTest.start(1, "127.0.0.1", 9, "x", 10999);
        // Waits until the service stops itself after the refused connection.
        SshTunnelTest.waitFor(() -> shadowOf(sc.get()).isStoppedBySelf());
        // The first line is the start message, so the old line was cleared before the start logged
        // its own lines.
        assertEquals(a.getString(R.string.starting_service_ssh), LogUtil.logLines.getFirst().message);
        assertEquals(a.getString(R.string.starting_service_ssh), ((LogEntry) a.logAdapter.visibleLines.get(0)).message);
        assertFalse(a.logAdapter.visibleLines.stream().anyMatch(l -> "vieja".equals(((LogEntry) l).message)));
        // Destroys the service, which this test started.
        sc.destroy();
    }

    @Test
    public void connectWithTheLogShownTurnsToTheLogTab() {
        EvnelioActivity a = startMain();
        // hideLog false is the case where connecting should switch tabs.
        PreferenceManager.getDefaultSharedPreferences(a).edit().putBoolean("hideLog", false).commit();
        // The button starts StartVpn, which is then built from the intent it was sent.
        a.starterButton.performClick();
        StartVpn vpn = Robolectric.buildActivity(StartVpn.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // The user allows the VPN
        shadowOf(vpn).receiveResult(shadowOf(vpn).getNextStartedActivity(), Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Page 1 of the pager is the log tab.
        assertEquals(1, a.viewPager.getCurrentItem());
    }

    @Test
    public void eachLevelShowsItsStatusAndButtonText() {
        EvnelioActivity a = startMain();
        // Each row holds the state passed to updateState, the expected status text and the
        // expected button text.
        String[][] cases = {{"CONECTANDO", "Conectando...", "Detener"}, {"tunnelType", "VPN CONECTADO", "Detener"},
                {"DESCONECTADO", "VPN DESCONECTADO", "CONECTAR"}};
        for (String[] c : cases) {
            // The message is empty because only the state decides the status and the button.
            LogUtil.updateState(c[0], "");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[1], a.statusText.getText().toString());
            assertEquals(c[2], a.starterButton.getText().toString());
        }
    }
}
