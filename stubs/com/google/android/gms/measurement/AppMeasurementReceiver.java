// Stand-in for Play services measurement's AppMeasurementReceiver: the upload alarm's broadcast runs an upload pass of the controller.
package com.google.android.gms.measurement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.prefs.AppContext;

public final class AppMeasurementReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The alarm was set by this process's controller; with none running there is nothing to upload.
        AppContext controller = AppContext.instance;
        if (controller == null || !"com.google.android.gms.measurement.UPLOAD".equals(intent.getAction())) {
            return;
        }
        PendingResult pending = goAsync();
        controller.getLogger().post(() -> {
            controller.activateFetchedConfig();
            pending.finish();
        });
    }
}
