package app.prefs;

import android.os.Bundle;

import com.google.android.gms.internal.ads.L;

// Runs 2000 ms after a pause that no resume followed: the app went to the background.
public final class PauseTimeoutTask implements Runnable {
    public final ActivityTaskHolder holder;
    public final long wallTime;
    public final long elapsedTime;

    public PauseTimeoutTask(ActivityTaskHolder holder, long wallTime, long elapsedTime) {
        this.holder = holder;
        this.wallTime = wallTime;
        this.elapsedTime = elapsedTime;
    }

    @Override
    public final void run() {
        final ActivityTracker tracker = (ActivityTracker) holder.owner;
        tracker.getWorker().post(() -> {
            tracker.getStorage().state.set(true);
            // The engagement up to the pause is logged as "_e" with its length.
            L timer = tracker.sessionTimer;
            long engaged = elapsedTime - timer.OooOOOO;
            if (timer.OooO00o(elapsedTime, false, false)) {
                Bundle params = new Bundle();
                params.putLong("_et", engaged);
                tracker.getLocalFlags().logEvent(wallTime, params, "auto", "_e");
            }
        });
    }
}
