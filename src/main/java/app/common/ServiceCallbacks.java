package app.common;

/** Holds the process' root telemetry configuration (a ConnectionOptions), null until one is received. */
public final class ServiceCallbacks {
    public static ServiceCallbacks instance;

    public ConnectionOptions target;

    public static synchronized ServiceCallbacks getInstance() {
        if (instance == null) {
            instance = new ServiceCallbacks();
        }
        return instance;
    }
}
