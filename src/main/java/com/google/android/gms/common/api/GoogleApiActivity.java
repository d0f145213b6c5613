/*
 * Launches the PendingIntent from the "pending_intent" extra for a result with request code 1,
 * then hands that result code and data back to its own caller and finishes. A missing extra or a
 * failed launch finishes with no result set.
 */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

/** Starts the resolution of a failed connection (extra "pending_intent") and finishes with its result. */
public class GoogleApiActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the launch already happened in the first onCreate, so starting it again
        // would show it twice.
        if (savedInstanceState != null) {
            return;
        }
        PendingIntent intent = (PendingIntent) getIntent().getParcelableExtra("pending_intent");
        if (intent == null) {
            finish();
            return;
        }
        try {
            startIntentSenderForResult(intent.getIntentSender(), 1, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            Log.e("GoogleApiActivity", "Failed to launch pendingIntent", e);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is forwarded the same way.
        setResult(resultCode, data);
        finish();
    }
}
