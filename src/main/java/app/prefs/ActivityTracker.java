/*
 * Holds the state that ActivityLifecycleTask reads and updates on resume and pause: the pause-task
 * holder, a lazily created handler, the sessionResumed flag, wakeTask and sessionTimer.
 */
package app.prefs;

import android.os.Looper;
import android.os.SystemClock;

import app.tunnel2.CacheSource;
import com.google.android.gms.internal.ads.Nr;

public final class ActivityTracker extends BaseSessionState {

    public final ActivityTaskHolder pauseTask;

    public Nr handler;

    public boolean sessionResumed;

    public final CacheSource wakeTask;

    public final com.google.android.gms.internal.ads.L sessionTimer;

    public ActivityTracker(AppContext2 measurementAppState) {
        super(measurementAppState);
        // Starts true so that the first resume under the session-reset flag resets sessionTimer
        // even when config is not eligible.
        this.sessionResumed = true;
        this.wakeTask = new CacheSource(this, 12);
        com.google.android.gms.internal.ads.L l = new com.google.android.gms.internal.ads.L();
        l.OooOOo0 = this;
        l.OooOOOo = new ListenerTask(l, (AppContext2) this.service, 0);
        ((AppContext2) this.service).context.getClass();
        l.OooOOOO = l.OooOOO = SystemClock.elapsedRealtime();
        this.sessionTimer = l;
        this.pauseTask = new ActivityTaskHolder(this);
    }

    @Override
    public final boolean doInitialize() {
        return false;
    }

    /**
     * Creates the handler on the main looper on the first call and reuses it afterwards.
     */
    public final void ensureHandler() {
        checkInitialized();
        if (this.handler == null) {
            this.handler = new Nr(Looper.getMainLooper(), null, 1);
        }
    }
}
