/*
 * Routes a broadcast by kind to the object it was built with. Kind 5 switches an activity's pager
 * to its second page on the openLogs action and otherwise refreshes the start button. Kind 13
 * posts a stop to the service's handler, or starts a delayed restart on a new thread. Kind 11
 * hands the install status to each registered listener. Any other kind ignores the broadcast.
 */
package app.tasks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.tunnel2.DelayedTask;
import app.tunnel2.ServiceStarter;
import app.update.InstallListenerRegistry;
import com.evnelio.sshservice.EvnelioService;
import com.evnelio.vpn.UpdateSnackbarHelper;
import com.google.android.play.core.install.zza;
import com.evnelio.vpn.EvnelioActivity;

/**
 * Receiver whose kind picks its owner and job. Kind 5: EvnelioActivity's "MainUpdate" and
 * openLogs broadcasts. Kind 13: EvnelioService's stop and restart broadcasts.
 */
public final class AccountAccessorProxy extends BroadcastReceiver {
    public final Object service;
    public final int kind;

    public AccountAccessorProxy(Object service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 5:
                // The service field must have the type its kind expects, or the cast throws
                // ClassCastException.
                EvnelioActivity activity = (EvnelioActivity) service;
                if ("com.evnelio.http:openLogs".equals(intent.getAction())) {
                    // the REGISTRO tab
                    activity.viewPager.setCurrentItem(1);
                } else {
                    activity.updateButtonState(activity.starterButton, activity);
                }
                return;
            case 13:
                EvnelioService evnelioService = (EvnelioService) service;
                String action = intent.getAction();
                if (EvnelioService.stopBroadcastAction.equals(action)) {
                    // Stop is posted to the service's handler, so it runs on that handler's thread
                    // rather than inside onReceive.
                    evnelioService.handler.post(new ServiceStarter(evnelioService, 1));
                } else if (EvnelioService.restartBroadcastAction.equals(action)) {
                    new Thread(new DelayedTask(evnelioService, 19)).start();
                }
                return;
            case 11:
                // The store's install status goes to every registered listener.
                InstallListenerRegistry registry = (InstallListenerRegistry) service;
                // A broadcast without the extra reads as status 0.
                zza state = new zza(intent.getIntExtra("install.status", 0));
                // Iterating under the registry's lock stops any code that also locks it from
                // changing the list mid-loop.
                synchronized (registry) {
                    for (Object listener : registry.listeners) {
                        ((UpdateSnackbarHelper) listener).showUpdateSnackbar(state);
                    }
                }
                return;
            default:
        }
    }
}
