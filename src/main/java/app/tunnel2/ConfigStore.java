/*
 * A Runnable bound to a V2Service, with an integer action code that picks its job. Code 0 asks the
 * shared V2RayManager's core controller for a delay measurement and broadcasts the result as a
 * string extra. Any other code blocks until the service's process ends, then calls the service's
 * exit handler.
 */
package app.tunnel2;

import android.content.Intent;

import com.evnelio.sshservice.V2Service;

public final class ConfigStore implements Runnable {
    public final int action;
    public final V2Service service;

    public ConfigStore(V2Service v2Service, int n) {
        this.action = n;
        this.service = v2Service;
    }

    @Override
    public final void run() {
        // 0: broadcast the measured delay; otherwise wait for the process to exit
        switch (action) {
            case 0:
                Intent intent = new Intent("CONNECTED_V2RAY_SERVER_DELAY");
                V2RayManager manager = V2RayManager.getInstance();
                Long delay;
                try {
                    delay = manager.coreController.measureDelay();
                } catch (Exception e) {
                    // A failed measurement is reported as -1, so receivers still get a DELAY
                    // extra, for example "-1".
                    delay = -1L;
                }
                // The value is sent as decimal text; a delay of 120 becomes "120".
                intent.putExtra("DELAY", String.valueOf(delay));
                service.sendBroadcast(intent);
                break;
            default:
                V2Service v2Service;
                try {
                    // waitFor blocks until the process ends, so this branch occupies its thread
                    // for the process's whole life.
                    service.process.waitFor();
                    // The exit handler runs only if isRunning is still true when the process ends.
                    if (service.isRunning) {
                        v2Service = service;
                        v2Service.onProcessExit();
                    }
                } catch (InterruptedException ex) {
                }
        }
    }
}
