/*
 * Applies one activity lifecycle event to an ActivityTracker when run, handling action 0 as a
 * resume and every other value as a pause, each stamped with the given timestamp. A pause posts a
 * PauseTimeoutTask two seconds out and records it in the tracker's pauseTask holder. A later
 * resume removes that pending task, clears the backgrounded state and sessionResumed, and may
 * reset sessionTimer to the resume time. The resume also schedules wakeTask when the service
 * reports ready.
 */
package app.prefs;

import app.tunnel2.CacheSource;

public final class ActivityLifecycleTask implements Runnable {

    public final int action;

    public final long timestamp;

    public final ActivityTracker owner;

    /**
     * Argument order differs from field order: the tracker, then the timestamp, then the action
     * code.
     */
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
                activityTracker.checkInitialized();
                activityTracker.ensureHandler();
                activityTracker.getLogger().debug.log(Long.valueOf(j), "Activity resumed, time");
                AppContext2 measurementAppState = (AppContext2) activityTracker.service;
                boolean sessionReset = measurementAppState.config.isEnabled(null, FeatureFlags.SESSION_RESET_FLAG);
                MeasurementContext config = measurementAppState.config;
                final com.google.android.gms.internal.ads.L l = activityTracker.sessionTimer;
                // With the session-reset flag on, sessionResumed gates the reset; it starts true
                // and this branch sets it false further down. With the flag off, the backgrounded
                // state gates it instead.
                if (sessionReset) {
                    if (config.isEligible() || activityTracker.sessionResumed) {
                        ((ActivityTracker) l.OooOOo0).checkInitialized();
                        ((ListenerTask) l.OooOOOo).cancel();
                        // The timer's ListenerTask is cancelled first, then the resume time is
                        // written into both of its long fields.
                        l.OooOOO = j;
                        l.OooOOOO = j;
                    }
                } else if (config.isEligible() || activityTracker.getStorage().state.get()) {
                    ((ActivityTracker) l.OooOOo0).checkInitialized();
                    ((ListenerTask) l.OooOOOo).cancel();
                    l.OooOOO = j;
                    l.OooOOOO = j;
                }
                final ActivityTaskHolder activityTaskHolder = activityTracker.pauseTask;
                ActivityTracker activityTracker3 = (ActivityTracker) activityTaskHolder.owner;
                activityTracker3.checkInitialized();
                PauseTimeoutTask pauseTimeoutTask = (PauseTimeoutTask) activityTaskHolder.pendingTask;
                // pendingTask is null if no pause has posted one, and then there is nothing to
                // remove.
                if (pauseTimeoutTask != null) {
                    activityTracker3.handler.removeCallbacks(pauseTimeoutTask);
                }
                // This must come after the session check above, which reads the backgrounded state
                // before it is cleared here.
                activityTracker3.getStorage().state.set(false);
                activityTracker3.checkInitialized();
                activityTracker3.sessionResumed = false;
                if (((AppContext2) activityTracker3.service).config.isEnabled(null, FeatureFlags.TRIGGER_RETRY_FLAG) && activityTracker3.getLocalFlags().retryPending) {
                    activityTracker3.getLogger().debug.log("Retrying trigger URI registration in foreground");
                    activityTracker3.getLocalFlags().registerTrigger();
                }
                final CacheSource cacheSource = activityTracker.wakeTask;
                ((ActivityTracker) cacheSource.target).checkInitialized();
                // wakeTask is scheduled with wall-clock time only when the service reports ready;
                // otherwise this resume schedules nothing.
                if (((AppContext2) ((ActivityTracker) cacheSource.target).service).isReady()) {
                    ((AppContext2) ((ActivityTracker) cacheSource.target).service).context.getClass();
                    cacheSource.schedule(System.currentTimeMillis(), false);
                }
                break;
            default:
                final ActivityTracker activityTracker4 = this.owner;
                long j2 = this.timestamp;
                activityTracker4.checkInitialized();
                // Creates the handler on first use, since postDelayed below dereferences it.
                activityTracker4.ensureHandler();
                activityTracker4.getLogger().debug.log(Long.valueOf(j2), "Activity paused, time");
                final ActivityTaskHolder activityTaskHolder2 = activityTracker4.pauseTask;
                final ActivityTracker activityTracker5 = (ActivityTracker) activityTaskHolder2.owner;
                ((AppContext2) activityTracker5.service).context.getClass();
                // The pause task gets both the wall-clock time of posting and the event timestamp
                // j2.
                final long currentTimeMillis = System.currentTimeMillis();
                PauseTimeoutTask pauseTimeoutTask2 = new PauseTimeoutTask(activityTaskHolder2, currentTimeMillis, j2);
                activityTaskHolder2.pendingTask = pauseTimeoutTask2;
                // It runs 2000 ms later on the handler unless a resume within that window removes
                // it through pendingTask.
                activityTracker5.handler.postDelayed(pauseTimeoutTask2, 2000L);
                // Both outcomes end the switch; eligibility only decides whether the session
                // timer's ListenerTask is cancelled on pause.
                if (((AppContext2) activityTracker4.service).config.isEligible()) {
                    ((ListenerTask) activityTracker4.sessionTimer.OooOOOo).cancel();
                    break;
                }
                break;
        }
    }
}
