package app.prefs;

// Holds the pause timeout that a resume within its delay cancels.
public final class ActivityTaskHolder {
    public final Object owner;
    public Object pendingTask;

    public ActivityTaskHolder(ActivityTracker owner) {
        this.owner = owner;
    }
}
