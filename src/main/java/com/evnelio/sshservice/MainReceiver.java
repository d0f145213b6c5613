/*
 * Handles the notification's two button actions by re-sending them as in-app local broadcasts that
 * EvnelioService listens for. Any other action is ignored.
 */
package com.evnelio.sshservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/** The speed notification's reconnect and stop buttons, passed on to EvnelioService. */
public class MainReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The action strings must match the ones the notification buttons send, spelling included,
        // or the tap does nothing.
        if ("sshTunnelServiceRestsrt".equals(action)) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(EvnelioService.restartBroadcastAction));
        } else if ("sshtunnelservicestop".equals(action)) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(EvnelioService.stopBroadcastAction));
        }
    }
}
