/*
 * Timer task that runs on the timer's background thread each time it fires. It posts a
 * DrainRunnable built from itself and 12 to the given Handler, so that work runs on the handler's
 * thread instead.
 */
package com.evnelio.vpn;

import android.os.Handler;

import app.animation.DrainRunnable;

import java.util.TimerTask;

public final class TorrentDetectionTask extends TimerTask {
    public final TorrentDetection detection;
    public final Handler handler;

    @Override
    public final void run() {
        this.handler.post(new DrainRunnable(this, 12));
    }

    public TorrentDetectionTask(TorrentDetection torrentDetection, Handler handler) {
        this.detection = torrentDetection;
        this.handler = handler;
    }
}
