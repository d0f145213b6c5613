// Stand-in for the Unity Ads SDK's DispatchGroup: counts pending signal requests and runs the
// notify task once all have left.
package com.unity3d.scar.adapter.common;

public class DispatchGroup {
    private int pending;
    private Runnable done;

    public synchronized void enter() {
        pending++;
    }

    public synchronized void leave() {
        pending--;
        run();
    }

    public synchronized void notify(Runnable task) {
        done = task;
        run();
    }

    private void run() {
        if (pending <= 0 && done != null) {
            Runnable task = done;
            done = null;
            task.run();
        }
    }
}
