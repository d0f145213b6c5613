package app.timer;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.Rm;

import app.tasks3.TaskDispatcher;

/**
 * Open Measurement's view walker clock: while the app is in front, a walk of the ad views is
 * queued every 200 ms on the main looper. handler is null while stopped.
 */
public final class ForegroundTimer {
    public static final ForegroundTimer lock = new ForegroundTimer();
    public static Handler handler;
    /** Removed from handler on stop, which ends the repeats. */
    public static final Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            if (handler != null) {
                handler.post(new TaskDispatcher(lock, 5));
                handler.postDelayed(this, 200);
            }
        }
    };
    /** The walk's state; OooOOOo is the queue the walks run through. */
    public Rm source;

    public static void startTimer() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
            handler.post(stopRunnable);
        }
    }
}
