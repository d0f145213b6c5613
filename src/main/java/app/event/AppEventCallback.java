package app.event;

/**
 * Callback for app events.
 */
public interface AppEventCallback {
    /**
     * Called when an app event is received.
     *
     * @param key the event key
     * @param value the event value
     */
    void onAppEvent(String key, String value);
}
