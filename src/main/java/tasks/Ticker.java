package tasks;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.evnelio.vpn.VpnTimeTracker;

/** The countdown's handler (as in CountDownTimer): message 1 ticks the tracker each tickMillis until its end. */
public final class Ticker extends Handler {
    public final VpnTimeTracker tracker;

    public Ticker(VpnTimeTracker tracker) {
        super(Looper.getMainLooper());
        this.tracker = tracker;
    }

    @Override
    public final void handleMessage(Message msg) {
        VpnTimeTracker t = tracker;
        synchronized (t) {
            // active is set by cancelTimer
            if (t.active) {
                return;
            }
            long left = t.elapsed - SystemClock.elapsedRealtime();
            if (left <= 0) {
                t.startService();
                return;
            }
            t.updateTimer(left);
            sendMessageDelayed(obtainMessage(1), Math.min(left, t.tickMillis));
        }
    }
}
