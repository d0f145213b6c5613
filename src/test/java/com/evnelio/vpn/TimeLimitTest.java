/*
 * Covers the main screen's connection time limit. It checks that the countdown is saved and
 * restored, that the stop broadcast goes out at zero, and the limit dialog when more than six days
 * remain. It also checks rewarded-ad time grants, the no-ads dialog and the interstitial before
 * the server list. start clears checked and marks the connection as up before bringing up a fresh
 * screen, and @After undoes both. Timers are driven by advancing the main looper's clock with
 * idle. expectExit turns System.exit into an exception so the test can go on.
 */
package com.evnelio.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evnelio.http.R;
import com.evnelio.sshservice.EvnelioService;
import com.evnelio.vpn.servers.ServersActivity;
import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import logging.LogUtil;
import profile.ProfileInstallerState;

@RunWith(RobolectricTestRunner.class)
public class TimeLimitTest {
    // The countdown runs while connected; screens of earlier tests, still polled by their status
    // timers, then leave it alone.
    static EvnelioActivity start() {
        // Clears checked so the new screen starts its own countdown, and sets the mode the
        // countdown treats as connected.
        ProfileInstallerState.checked = false;
        // No load error, so rewarded ads load normally unless a test sets one.
        UnityAds.loadError = null;
        LogUtil.mode = "tunnelType";
        return AppStartTest.startMain();
    }

    @After
    public void disconnect() {
        // Reset after every test, so later screens see no connection and no countdown already
        // started.
        ProfileInstallerState.checked = false;
        LogUtil.mode = "DESCONECTADO";
    }

    static void idle(long seconds) {
        // idleFor moves the looper's clock forward and runs whatever falls due, so timers tick
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Turns System.exit into an exception for the length of one call. */
    static void expectExit(Runnable r) {
        // checkPermission is left empty so every other permission check passes, including the
        // later setSecurityManager(null).
        SecurityManager sm = new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission p) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        };
        System.setSecurityManager(sm);
        try {
            r.run();
            // Reached only if no exit happened; AssertionError is not a SecurityException, so the
            // catch below does not swallow it.
            throw new AssertionError("no exit");
        } catch (SecurityException e) {
            assertEquals("exit", e.getMessage());
        } finally {
            // Removed in finally, so the manager lasts for this one call only.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void countdownSavesTheTimeAndANewStartRestoresIt() {
        EvnelioActivity a = start();
        a.startCountdown();
        idle(3);
        long left = a.remainingMillis;
        // After 3 seconds of ticks, less than expectedLimit must remain.
        assertTrue(left < ProfileInstallerState.expectedLimit);
        assertTrue(a.timeRemainingText.getText().toString().contains(String.valueOf(a.remainingSeconds)));
        a.cancelTimer();
        // The file holds the value of the tick before the last one.
        long restored = start().remainingMillis;
        assertTrue(restored > left && restored < ProfileInstallerState.expectedLimit);
    }

    static List<Intent> stops(EvnelioActivity a) {
        List<Intent> stops = new ArrayList<>();
        LocalBroadcastManager.getInstance(a).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                stops.add(intent);
            }
        }, new IntentFilter(EvnelioService.stopBroadcastAction));
        return stops;
    }

    @Test
    public void atZeroTheTunnelStopBroadcastGoesOut() {
        EvnelioActivity a = start();
        List<Intent> stops = stops(a);
        // With 2000 ms left, no stop has gone out after 1 second, and exactly one has after 3
        // seconds in all.
        a.remainingMillis = 2000;
        a.startTimer();
        idle(1);
        assertTrue(stops.isEmpty());
        idle(2);
        assertEquals(1, stops.size());
        // Reaching zero must also clear checked.
        assertFalse(ProfileInstallerState.checked);
    }

    @Test
    public void moreThanSixDaysLeftStopsShowsTheLimitDialogAndResetsTheFile() {
        EvnelioActivity a = start();
        List<Intent> stops = stops(a);
        // Seven days is over the six-day bound, so the first tick, run by idle(0), must stop the
        // tunnel and show the limit dialog.
        a.remainingMillis = TimeUnit.DAYS.toMillis(7);
        a.startTimer();
        idle(0);
        a.cancelTimer();
        assertFalse(stops.isEmpty());
        assertEquals("Tiempo Excedido", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textReward1)).getText().toString());
        // A new start then reads maxSize from the reset file.
        assertEquals(ProfileInstallerState.maxSize, start().remainingMillis);
    }

    @Test
    public void completedRewardedAdAddsTimeAndDisablesTheButton15s() {
        EvnelioActivity a = start();
        // Disconnected, the reward's countdown stops again at once and the time stays as granted.
        LogUtil.mode = "DESCONECTADO";
        long before = a.remainingMillis;
        a.btnAddTime.performClick();
        idle(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.hadsButton).performClick();
        idle(0);
        // The grant adds limitSeconds to remainingMillis exactly as it stands.
        assertEquals(before + a.limitSeconds, a.remainingMillis);
        assertEquals("Recompensa Obtenida", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textReward1)).getText().toString());
        assertFalse(a.btnAddTime.isEnabled());
        // After 15 seconds of looper time the button is enabled again.
        idle(15);
        assertTrue(a.btnAddTime.isEnabled());
        // Another grant than the app's own ends the process and adds nothing.
        long granted = a.remainingMillis;
        // Raising limitSeconds by one makes the amount differ from the app's own, so the listener
        // must exit and add nothing.
        a.limitSeconds++;
        expectExit(() -> new RewardAdShowListener(a).onUnityAdsShowComplete("Rewarded_Android", UnityAds.UnityAdsShowCompletionState.COMPLETED));
        assertEquals(granted, a.remainingMillis);
    }

    @Test
    public void failedLoadShowsNoAds() {
        EvnelioActivity a = start();
        // A NO_FILL load error must lead to the no-ads dialog; it is cleared right after, so later
        // tests load normally.
        UnityAds.loadError = UnityAds.UnityAdsLoadError.NO_FILL;
        a.btnAddTime.performClick();
        idle(0);
        UnityAds.loadError = null;
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.okNoAds));
        // The progress dialog must be closed once the load fails.
        assertFalse(a.progressDialog.isShowing());
    }

    @Test
    public void interstitialShowsBeforeTheServerList() {
        EvnelioActivity a = start();
        // Clicking the server row starts ServersActivity, and an interstitial is shown after
        // idling.
        a.findViewById(R.id.linear_main).performClick();
        assertEquals(ServersActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        idle(0);
        boolean shown = false;
        // Scans every dialog shown so far, so earlier dialogs in the list do not hide the
        // interstitial.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            shown |= "Interstitial_Android".equals(String.valueOf(shadowOf(d).getTitle()));
        }
        assertTrue(shown);
    }
}
