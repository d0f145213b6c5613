package app.common;

/** Root telemetry configuration: whether method invocations are logged. */
public final class ConnectionOptions {
    public final boolean enabled;

    public ConnectionOptions(boolean enabled) {
        this.enabled = enabled;
    }
}
