package app.animation;

import app.tasks2.ActionCallback;
import app.tasks2.GuardedForwarder;
import com.evnelio.vpn.ConnectionStatusTask;
import com.evnelio.vpn.EvnelioActivity;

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
            case 10: {
                // ConnectionStatusTask's periodic check, on the UI thread
                EvnelioActivity activity = (EvnelioActivity) ((ConnectionStatusTask) owner).disconnectLoop;
                activity.updateButtonState(activity.starterButton, activity);
                return;
            }
            case 12:
                // TorrentDetectionTask's timer tick, on the handler's thread
                ((com.evnelio.vpn.TorrentDetectionTask) owner).detection.check();
                return;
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
