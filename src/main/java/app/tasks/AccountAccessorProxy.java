package app.tasks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.tunnel2.DelayedTask;
import app.tunnel2.ServiceStarter;
import com.evnelio.sshservice.EvnelioService;

/** Receiver whose kind picks its owner and job. Kind 13: EvnelioService's stop and restart broadcasts. */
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
            case 13:
                EvnelioService evnelioService = (EvnelioService) service;
                String action = intent.getAction();
                if (EvnelioService.stopBroadcastAction.equals(action)) {
                    evnelioService.handler.post(new ServiceStarter(evnelioService, 1));
                } else if (EvnelioService.restartBroadcastAction.equals(action)) {
                    new Thread(new DelayedTask(evnelioService, 19)).start();
                }
                return;
            default:
        }
    }
}
