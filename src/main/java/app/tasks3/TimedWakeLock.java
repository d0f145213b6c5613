/*
 * Wraps a platform wake lock with a tag, a guard object and a reference count. forceRelease zeroes
 * the count and releases the lock at once, while acquire and isHeld pass straight through to the
 * wrapped lock.
 */
package app.tasks3;

import android.os.PowerManager;

/** A counted wake lock that the timeout may force-release. */
public final class TimedWakeLock {
    public final Object lock = new Object();
    public final String tag;
    public final PowerManager.WakeLock wakeLock;
    public int refCount;

    public TimedWakeLock(PowerManager.WakeLock wakeLock, String tag) {
        this.wakeLock = wakeLock;
        this.tag = tag;
    }

    public boolean isHeld() {
        return wakeLock.isHeld();
    }

    public void forceRelease() {
        refCount = 0;
        wakeLock.release();
    }

    public void acquire() {
        wakeLock.acquire();
    }
}
