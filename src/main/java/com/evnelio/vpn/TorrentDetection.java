/*
 * Polls for installed torrent clients while the VPN runs. On the first hit it broadcasts a stop to
 * EvnelioService, stops the V2Ray service and shows a warning naming the package. init starts a
 * Timer whose task gets a new Handler, and check runs on that handler's thread. The timer is
 * cancelled only when check finds the activity destroyed.
 */
package com.evnelio.vpn;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.evnelio.sshservice.EvnelioService;

import java.util.Timer;

import logging.LogUtil;

/**
 * While the VPN runs, looks every few seconds for an installed torrent client; finding one warns
 * and stops the VPN.
 */
public final class TorrentDetection {
    /**
     * Candidate package names; the list actually checked is the one passed to the constructor.
     */
    public static final String[] torrentList = {"com.utorrent.client", "com.bittorrent.client",
            "com.delphicoder.flud", "org.proninyaroslav.libretorrent", "com.vuze.torrent.downloader",
            "hu.tagsoft.ttorrent.lite", "com.frostwire.android"};
    public final EvnelioActivity activity;
    public final String[] packages;
    private Timer timer;

    public TorrentDetection(EvnelioActivity activity, String[] packages) {
        this.activity = activity;
        this.packages = packages;
    }

    public final void init() {
        timer = new Timer();
        // The first check runs at once, then one every 3000 ms. The Handler binds to the calling
        // thread, so init must run on a thread with a Looper.
        timer.schedule(new TorrentDetectionTask(this, new Handler()), 0, 3000);
    }

    // Runs on the handler's thread (the main one).
    public final void check() {
        if (activity.isDestroyed()) {
            if (timer != null) {
                timer.cancel();
            }
            return;
        }
        if (!LogUtil.isRunning()) {
            return;
        }
        for (String pkg : packages) {
            try {
                activity.getPackageManager().getPackageInfo(pkg, 0);
            } catch (PackageManager.NameNotFoundException e) {
                // The package is not installed, so the loop tries the next one.
                continue;
            }
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(EvnelioService.stopBroadcastAction));
            activity.stopV2rayService();
            new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE).setTitleText("Torrent detectado")
                    .setContentText("Desinstala " + pkg + " para usar la VPN").show();
            // Only the first installed client found triggers the stop and the warning on a given
            // check.
            return;
        }
    }
}
