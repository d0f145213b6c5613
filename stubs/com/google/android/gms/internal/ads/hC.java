// Stand-in for Play services measurement's install-referrer service connection (Play Store referrer service).
package com.google.android.gms.internal.ads;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.prefs.InstallReferrerReporter;

public final class hC implements ServiceConnection {
    public final InstallReferrerReporter reporter;
    public final String packageName;

    public hC(InstallReferrerReporter reporter, String packageName) {
        this.reporter = reporter;
        this.packageName = packageName;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // Unbinds at once, never querying the referrer service as Play services measurement does.
        reporter.appContext.context.unbindService(this);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
