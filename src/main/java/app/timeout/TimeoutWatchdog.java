/*
 * Background thread that calls a listener's onTimeout when timeoutMs passes before the latch is
 * counted down, or when its wait is interrupted. The listener is held weakly so the watchdog does
 * not keep it alive, and timedOut becomes true only after a still-reachable listener was notified.
 */
package app.timeout;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutWatchdog extends Thread {
    public final WeakReference<TimeoutListener> listenerRef;
    public final long timeoutMs;
    public final CountDownLatch latch;
    public volatile boolean timedOut;

    public TimeoutWatchdog(TimeoutListener listener, long timeoutMs) {
        this.listenerRef = new WeakReference<>(listener);
        this.timeoutMs = timeoutMs;
        this.latch = new CountDownLatch(1);
        this.timedOut = false;
        // Started last, once every field is assigned, so run sees them set.
        start(); // Start watchdog thread
    }

    /**
     * Waits for the timeout and notifies the listener when it expires
     * or when the wait is interrupted.
     */
    @Override
    public final void run() {
        WeakReference<TimeoutListener> currentRef = listenerRef;
        try {
            // await returns false only when the timeout elapses; a count-down before then skips
            // the callback.
            if (!latch.await(timeoutMs, TimeUnit.MILLISECONDS)) {
                TimeoutListener listener = currentRef.get(); // Might be null if GC'd
                if (listener != null) {
                    listener.onTimeout();
                    timedOut = true;
                }
            }
        } catch (InterruptedException e) {
            TimeoutListener listener = currentRef.get();
            if (listener != null) {
                listener.onTimeout();
                timedOut = true;
            }
        }
    }
}
