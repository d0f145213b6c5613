/*
 * A Runnable whose behaviour the constructor fixes through kind. Only kind 15 does work: it asks
 * the V2Ray core for its delay and broadcasts the result as text. Every other kind returns at
 * once.
 */
package app.jobs;

import android.app.Service;
import android.content.Intent;

import app.tunnel2.V2RayManager;

/** Runnable chosen by kind; 15 measures the V2Ray server delay and broadcasts it. */
public final class DelayTask implements Runnable {
    public final Service service;
    public final int kind;

    public DelayTask(Service service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 15:
                long delay;
                try {
                    delay = V2RayManager.getInstance().coreController.measureDelay();
                } catch (Exception e) {
                    // A failed measurement is still broadcast, as "-1", so listeners get a reply
                    // even on failure.
                    delay = -1L;
                }
                Intent intent = new Intent("CONNECTED_V2RAY_SERVER_DELAY");
                intent.putExtra("DELAY", String.valueOf(delay));
                service.sendBroadcast(intent);
                return;
            default:
                return;
        }
    }
}
