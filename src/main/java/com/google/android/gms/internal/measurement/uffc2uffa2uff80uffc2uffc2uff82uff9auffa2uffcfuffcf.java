package com.google.android.gms.internal.measurement;

import app.prefs.AppContext;
import app.prefs.AppSyncState;
import app.prefs.ScreenRecord;

/** A scion getter run on the worker. Kind 0: gmp app id; 1: screen class; 2: screen name; 4: app instance id. */
public final class uffc2uffa2uff80uffc2uffc2uff82uff9auffa2uffcfuffcf implements Runnable {
    public final uffb6uffcfuffc2uffacuff93uff84uffc2uff93uffcf client;
    public final uffa3uffcfuffc2uffa2uff82uffa2uffa2uffc3uffb6uffcf result;
    public final int kind;

    public uffc2uffa2uff80uffc2uffc2uff82uff9auffa2uffcfuffcf(uffb6uffcfuffc2uffacuff93uff84uffc2uff93uffcf client, uffa3uffcfuffc2uffa2uff82uffa2uffa2uffc3uffb6uffcf result, int kind) {
        this.client = client;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                result.set(client.core.getService().createEvent(false).gmpAppId);
                return;
            case 4: {
                AppSyncState app = AppContext.instance.database.getAppSyncState(client.core.context.getPackageName());
                result.set(app == null ? null : app.getAppInstanceId());
                return;
            }
            default: {
                // The last screen sent; a record holds the screen class as its referrer.
                ScreenRecord screen = client.core.screenTracker.getCurrentScreen(false);
                result.set(screen == null ? null : kind == 1 ? screen.referrerName : screen.name);
            }
        }
    }
}
