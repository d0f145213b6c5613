/*
 * Holds one NamedVersion built from "CLIENT_TELEMETRY" and an array containing only it.
 */
package app.common2;

import app.util.NamedVersion;

public abstract class TelemetryScopes {
    public static final NamedVersion clientTelemetry = new NamedVersion("CLIENT_TELEMETRY");
    public static final NamedVersion[] scopes = new NamedVersion[]{clientTelemetry};
}
