/*
 * Writes each telemetry batch to the debug log as its code and entry count instead of sending it
 * anywhere. A null scope list counts as 0 entries.
 */
package app.telemetry;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.ads.sm;

import app.common.AccountIdentifier;
import app.common.ScopeListResponse;
import core.api.MainLooperHolder;

/** Client telemetry sink of the connection manager. No telemetry service is bound: batches are logged locally. */
public final class TelemetryLogger {
    public static final sm clock = new sm("ClientTelemetry.API", null, null);

    public final Context context;
    public final AccountIdentifier options;

    public TelemetryLogger(Context context, sm api, AccountIdentifier options, MainLooperHolder looperHolder) {
        this.context = context;
        this.options = options;
    }

    public final void log(ScopeListResponse data) {
        // For example, code 0 with three scopes logs "code 0, 3 entries".
        Log.d("TelemetryLogger", "code " + data.code + ", " + (data.scopes == null ? 0 : data.scopes.size()) + " entries");
    }
}
