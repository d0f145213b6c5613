/*
 * Runnable that dispatches on kind: 4 refreshes a VPN activity's status line and button for a
 * connection level, 28 applies a continuation to arg and reports its outcome to a forwarder, 29
 * passes a task's exception to a failure listener.
 */
package com.google.android.gms.internal.ads;

import app.tasks2.ExecutorForwarder;
import app.tasks2.GuardedForwarder;
import app.tasks2.OnFailureListener;
import app.tasks2.Task;
import app.tasks2.TaskRuntimeException;
import com.evnelio.http.R;
import com.evnelio.vpn.EvnelioActivity;
import logging.ConnectionStatus;

/**
 * Runnable that switches on kind. 28: a continueWith step; 29: a failure listener.
 */
public final class yq implements Runnable {
    public final Object owner;
    public final Object arg;
    public final int kind;
    public final boolean flag;

    public yq(Object owner, Object arg, int kind, boolean flag) {
        this.owner = owner;
        this.arg = arg;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                // EvnelioActivity.updateState on the UI thread: status line and button follow the level
                EvnelioActivity activity = (EvnelioActivity) owner;
                ConnectionStatus level = (ConnectionStatus) arg;
                activity.updateButtonState(activity.starterButton, activity);
                // Only connected and connecting change the status text; any other level leaves the
                // previous text in place.
                if (level == ConnectionStatus.LEVEL_CONNECTED) {
                    activity.statusText.setText("VPN CONECTADO");
                } else if (level == ConnectionStatus.LEVEL_CONNECTING) {
                    activity.statusText.setText("Conectando...");
                }
                // Only LEVEL_NOTCONNECTED shows connect; connecting and connected both show the
                // stop label.
                activity.starterButton.setText(level == ConnectionStatus.LEVEL_NOTCONNECTED ? R.string.connect : R.string.stop);
                return;
            }
            case 28: {
                ExecutorForwarder forwarder = (ExecutorForwarder) owner;
                Object result;
                try {
                    result = forwarder.target.then(arg);
                } catch (TaskRuntimeException e) {
                    // A TaskRuntimeException is unwrapped: its cause is reported when it is an
                    // Exception, otherwise the wrapper itself.
                    Throwable cause = e.getCause();
                    forwarder.onFailure(cause instanceof Exception ? (Exception) cause : e);
                    return;
                } catch (Exception e) {
                    // Any other Exception is reported as is; an Error is not caught and leaves
                    // run.
                    forwarder.onFailure(e);
                    return;
                }
                // onSuccess is reached only when then returned normally, because each failure path
                // returns first.
                forwarder.onSuccess(result);
                return;
            }
            case 29: {
                GuardedForwarder forwarder = (GuardedForwarder) owner;
                synchronized (forwarder.lock) {
                    OnFailureListener listener = (OnFailureListener) forwarder.target;
                    if (listener != null) {
                        listener.onFailure(((Task) arg).getException());
                    }
                }
                return;
            }
        }
    }
}
