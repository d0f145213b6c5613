// Stand-in for Play services measurement's event-editing script logger ("internal.logger"): it wraps the measurement logger.
package com.google.android.gms.internal.measurement;

import app.prefs.ServiceLogger;

public final class s0 {
    public final ServiceLogger logger;

    public s0(ServiceLogger logger) {
        this.logger = logger;
    }
}
