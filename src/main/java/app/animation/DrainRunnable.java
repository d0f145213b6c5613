package app.animation;

import com.google.android.gms.internal.ads.Ab;
import com.google.android.gms.internal.ads.w8;

import java.util.Collections;

import app.ads.client.AdEventListener;
import app.ads.client.LightweightVersionNotifier;
import app.ads.client.LiteAdsClient;
import app.ads.client.LiteSettingsClient;
import app.tasks2.ActionCallback;
import app.tasks2.GuardedForwarder;
import com.evnelio.vpn.ConnectionStatusTask;
import com.evnelio.vpn.EvnelioActivity;

/**
 * Runnable that switches on kind. 14-17: the lite ads clients' failure reports; 29: a task's cancel callback.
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
            case 14: {
                // Lite ad loader: the load fails with internal error 1 (no Play services)
                AdEventListener listener = ((LightweightVersionNotifier) owner).adapter.adListener;
                if (listener != null) {
                    listener.notifyCode(1);
                }
                return;
            }
            case 15: {
                // Lite ad manager (search ads): the same failure to its listener
                AdEventListener listener = ((LiteAdsClient) owner).listener;
                if (listener != null) {
                    listener.notifyCode(1);
                }
                return;
            }
            case 16: {
                // Lite settings: initialization completes with no adapter statuses
                w8 callback = ((LiteSettingsClient) owner).settingsManager;
                if (callback != null) {
                    callback.onInitialized(Collections.emptyList());
                }
                return;
            }
            case 17:
                // Lite rewarded ad: the load callback hears the failure
                ((Ab) owner).onAdFailedToLoad(1);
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
