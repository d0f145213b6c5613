package app.prefs;

import app.tunnel2.CacheSource;

/**
 * Runs one lifecycle event on the tracker: action 0 is a resume, any other value a pause.
 */
public final class ActivityLifecycleTask implements Runnable {

    public final int action;

    public final long timestamp;

    public final ActivityTracker owner;

    public ActivityLifecycleTask(ActivityTracker activityTracker, long j, int i) {
        this.action = i;
        this.timestamp = j;
        this.owner = activityTracker;
    }

    @Override
    public void run() {
        switch (this.action) {
            case 0:
                final ActivityTracker activityTracker = this.owner;
                final long j = this.timestamp;
                activityTracker.checkReady();
                activityTracker.ensureHandler();
                activityTracker.getLogger().debugLogger.log(Long.valueOf(j), "Activity resumed, time");
                ContextHolder measurementAppState = (ContextHolder) activityTracker.host;
                boolean sessionReset = measurementAppState.config.getFlag(null, AdLoadCallback.SESSION_RESET_FLAG);
                AdCallable config = measurementAppState.config;
                final com.google.android.gms.internal.ads.L l = activityTracker.sessionTimer;
                // With the reset flag on, the timer restarts only if eligible or no resume has
                // happened since construction; otherwise the stored active state decides.
                if (sessionReset) {
                    if (config.isEligible() || activityTracker.sessionResumed) {
                        ((ActivityTracker) l.OooOOo0).checkReady();
                        ((ListenerTask) l.OooOOOo).execute();
                        // Both timer fields restart at the resume time j.
                        l.OooOOO = j;
                        l.OooOOOO = j;
                    }
                } else if (config.isEligible() || activityTracker.getSessionState().state.isActive()) {
                    ((ActivityTracker) l.OooOOo0).checkReady();
                    ((ListenerTask) l.OooOOOo).execute();
                    l.OooOOO = j;
                    l.OooOOOO = j;
                }
                final ActivityTaskHolder activityTaskHolder = activityTracker.pauseTask;
                ActivityTracker activityTracker3 = (ActivityTracker) activityTaskHolder.owner;
                activityTracker3.checkReady();
                PauseTimeoutTask pauseTimeoutTask = (PauseTimeoutTask) activityTaskHolder.pendingTask;
                // Cancels a pending pause timeout, so a pause followed by a resume within 2000 ms
                // never fires it.
                if (pauseTimeoutTask != null) {
                    activityTracker3.handler.removeCallbacks(pauseTimeoutTask);
                }
                activityTracker3.getSessionState().state.setActive(false);
                activityTracker3.checkReady();
                activityTracker3.sessionResumed = false;
                // Retries trigger registration only when the flag is on and a retry is still
                // pending.
                if (((ContextHolder) activityTracker3.host).config.getFlag(null, AdLoadCallback.TRIGGER_RETRY_FLAG) && activityTracker3.getRegistrar().retryPending) {
                    activityTracker3.getLogger().debugLogger.debug("Retrying trigger URI registration in foreground");
                    activityTracker3.getRegistrar().registerTrigger();
                }
                final CacheSource cacheSource = activityTracker.wakeTask;
                ((ActivityTracker) cacheSource.tracker).checkReady();
                // The wake task is scheduled only once the host is ready, using wall-clock time.
                if (((ContextHolder) ((ActivityTracker) cacheSource.tracker).host).isReady()) {
                    ((ContextHolder) ((ActivityTracker) cacheSource.tracker).host).context.getClass();
                    cacheSource.schedule(System.currentTimeMillis(), false);
                }
                break;
            default:
                final ActivityTracker activityTracker4 = this.owner;
                long j2 = this.timestamp;
                activityTracker4.checkReady();
                activityTracker4.ensureHandler();
                activityTracker4.getLogger().debugLogger.log(Long.valueOf(j2), "Activity paused, time");
                final ActivityTaskHolder activityTaskHolder2 = activityTracker4.pauseTask;
                final ActivityTracker activityTracker5 = (ActivityTracker) activityTaskHolder2.owner;
                ((ContextHolder) activityTracker5.host).context.getClass();
                // The timeout gets both the wall-clock time now and the event timestamp j2.
                final long currentTimeMillis = System.currentTimeMillis();
                PauseTimeoutTask pauseTimeoutTask2 = new PauseTimeoutTask(activityTaskHolder2, currentTimeMillis, j2);
                activityTaskHolder2.pendingTask = pauseTimeoutTask2;
                // Fires after 2000 ms unless a resume removes it first.
                activityTracker5.handler.postDelayed(pauseTimeoutTask2, 2000L);
                if (((ContextHolder) activityTracker4.host).config.isEligible()) {
                    ((ListenerTask) activityTracker4.sessionTimer.OooOOOo).execute();
                    break;
                }
                break;
        }
    }
}
