package app.prefs;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A run of measurement work delayed on the main looper, then done on the worker. Switches on kind:
 * 0: the hourly run of an engagement timer; 1: the upload alarm of an UploadScheduler; 2: notify
 * the next app of the upload controller.
 */
public final class ListenerTask {
    private static volatile Handler handler;
    public final Object owner;
    public final AppContext2 core;
    public final int kind;
    public final Runnable runnable;
    // When the pending run was scheduled; 0 when none is pending.
    public volatile long scheduledAt;

    public ListenerTask(Object owner, AppContext2 core, int kind) {
        this.owner = owner;
        this.core = core;
        this.kind = kind;
        this.runnable = () -> core.worker.post(() -> {
            if (this.scheduledAt != 0) {
                this.scheduledAt = 0;
                run();
            }
        });
    }

    private static Handler getHandler() {
        if (handler == null) {
            synchronized (ListenerTask.class) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return handler;
    }

    public final void schedule(long delayMillis) {
        cancel();
        if (delayMillis >= 0) {
            this.scheduledAt = System.currentTimeMillis();
            if (!getHandler().postDelayed(this.runnable, delayMillis)) {
                this.core.logger.error.log(Long.valueOf(delayMillis), "Failed to schedule delayed post. time");
            }
        }
    }

    public final void cancel() {
        this.scheduledAt = 0;
        getHandler().removeCallbacks(this.runnable);
    }

    private void run() {
        switch (kind) {
            case 0:
                // The engagement timer's hourly run records the engagement so far.
                ((com.google.android.gms.internal.ads.L) owner).OooO00o(SystemClock.elapsedRealtime(), false, false);
                return;
            case 1:
                ((UploadScheduler) owner).host.activateFetchedConfig();
                return;
            case 2:
                ((AppContext) owner).notifyNextApp();
                return;
        }
    }
}
