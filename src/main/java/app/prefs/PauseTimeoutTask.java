package app.prefs;

// Runs 2000 ms after a pause that no resume followed: the app went to the background. The
// engagement timer stamps its "_e" itself, so the pause's wall-clock time is not kept.
public final class PauseTimeoutTask implements Runnable {
    public final ActivityTaskHolder holder;
    public final long elapsedTime;

    public PauseTimeoutTask(ActivityTaskHolder holder, long wallTime, long elapsedTime) {
        this.holder = holder;
        this.elapsedTime = elapsedTime;
    }

    @Override
    public final void run() {
        final ActivityTracker tracker = (ActivityTracker) holder.owner;
        tracker.getWorker().post(() -> {
            tracker.getStorage().state.set(true);
            // The engagement up to the pause is logged as "_e" with its length, unless the
            // screen's pause logged it already.
            tracker.sessionTimer.OooO00o(elapsedTime, false, false);
        });
    }
}
