/*
 * Gets VPN consent and, once it is granted, starts EvnelioService through
 * NotificationChannelHelper, then may ask the main screen to show its log. VpnService.prepare
 * returns null when consent already exists, so onCreate then calls onActivityResult itself with
 * RESULT_OK. Both paths end in finish().
 */
package com.evnelio.sshservice;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.messaging.NotificationChannelHelper;

/** Asks for the VPN permission, then starts EvnelioService in the foreground. */
public class StartVpn extends Activity {
    private static final int REQUEST_VPN = 70;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent consent = VpnService.prepare(this);
        if (consent != null) {
            startActivityForResult(consent, REQUEST_VPN);
        } else {
            // No consent dialog is needed, so the result handler runs at once, as if the user had
            // accepted.
            onActivityResult(REQUEST_VPN, RESULT_OK, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VPN && resultCode == RESULT_OK) {
            NotificationChannelHelper.startVpnService(this, new Intent(this, EvnelioService.class));
            // The main screen turns to its log tab unless "Ocultar registro" is on
            if (!getIntent().getBooleanExtra("com.evnelio.http.showNoLogWindow", false)) {
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.evnelio.http:openLogs"));
            }
        }
        // Runs on refusal too, so this activity never stays on screen.
        finish();
    }
}
