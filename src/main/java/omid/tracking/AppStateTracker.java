/*
 * Lazily created singleton that starts the foreground timer when the state becomes active. When
 * the state becomes inactive, it cancels the timer's pending stop callback instead. Only the
 * second key passed to the constructor is kept, and config and timer are not set here.
 */
package omid.tracking;

import android.os.Handler;

import app.prefs.V2rayLauncher;
import app.timer.ForegroundTimer;
import app.volume.VolumeObserver;

public final class AppStateTracker implements StateListener {
    public ListenerRegistry config;
    public VolumeObserver timer;
    public final V2rayLauncher sessionKey;
    public float mediaVolume;

    public static AppStateTracker instance;
    /**
     * The first call builds the instance with keys made from 17 and 18; later calls return that
     * same object.
     */
    public static AppStateTracker getInstance() {
        if (instance == null) {
            V2rayLauncher sessionKey = new V2rayLauncher(17);
            V2rayLauncher timerKey = new V2rayLauncher(18);
            instance = new AppStateTracker(timerKey, sessionKey);
        }
        return instance;
    }

    public AppStateTracker(V2rayLauncher timerKey, V2rayLauncher sessionKey) {
        this.mediaVolume = 0.0f;
        this.sessionKey = sessionKey;
    }

    @Override
    public final void onStateChanged(boolean isActive) {
        if (isActive) {
            ForegroundTimer foregroundTimer = ForegroundTimer.lock;
            foregroundTimer.getClass();
            ForegroundTimer.startTimer();
        } else {
            // Going inactive removes the pending stop runnable and clears the shared handler, so
            // the next deactivation is a no-op until a handler is set again.
            ForegroundTimer foregroundTimer2 = ForegroundTimer.lock;
            foregroundTimer2.getClass();
            Handler handler = ForegroundTimer.handler;
            if (handler != null) {
                handler.removeCallbacks(ForegroundTimer.stopRunnable);
                ForegroundTimer.handler = null;
            }
        }
    }
}
