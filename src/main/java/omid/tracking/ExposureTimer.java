/*
 * Singleton that stamps the time when the state turns from inactive to active. If notifyEnabled is
 * set, it passes a copy of that time to each listener in ListenerRegistry.activeListeners. visible
 * keeps the last reported state between calls.
 */
package omid.tracking;

import com.google.android.gms.internal.ads.Mq;

import java.util.Collections;
import java.util.Date;

import app.mode.ExposureListener;
import app.prefs.V2rayLauncher;

public final class ExposureTimer implements StateListener {
    public static final ExposureTimer instance;
    public V2rayLauncher timerKey;
    public boolean visible;
    public boolean notifyEnabled;
    public Date lastExposure;
    public Mq dispatcher;

    static {
        ExposureTimer timer = new ExposureTimer();
        Mq dispatcher = new Mq(1);
        timer.timerKey = new V2rayLauncher(20);
        timer.dispatcher = dispatcher;
        instance = timer;
    }

    @Override
    public final void onStateChanged(boolean isActive) {
        // Only the inactive-to-active transition is handled; any other call just updates visible
        // at the end.
        if (!this.visible && isActive) {
            this.timerKey.getClass();
            Date currentDate = new Date();
            Date date = this.lastExposure;
            // The stamp only moves forward: a current time not after the previous one leaves
            // lastExposure and the listeners untouched.
            if (date == null || currentDate.after(date)) {
                this.lastExposure = currentDate;
                if (this.notifyEnabled) {
                    // Every active listener must be an ExposureListener, or the cast throws.
                    for (Object listener : Collections.unmodifiableCollection(ListenerRegistry.instance.activeListeners)) {
                        ExposureListener exposureListener = (ExposureListener) listener;
                        Date date2 = this.lastExposure;
                        exposureListener.task.setDate(date2 != null ? (Date) date2.clone() : null);
                    }
                }
            }
        }
        this.visible = isActive;
    }
}
