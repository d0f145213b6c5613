package app.animation;

import app.tasks2.ActionCallback;
import app.tasks2.GuardedForwarder;

/**
 * Runnable that switches on kind. 29: a task's cancel callback.
 */
public final class DrainRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public DrainRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 29: {
                GuardedForwarder forwarder = (GuardedForwarder) owner;
                synchronized (forwarder.lock) {
                    ActionCallback callback = (ActionCallback) forwarder.target;
                    if (callback != null) {
                        callback.execute();
                    }
                }
                return;
            }
        }
    }
}
