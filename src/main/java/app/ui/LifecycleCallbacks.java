package app.ui;

/**
 * Callbacks for lifecycle events.
 */
public interface LifecycleCallbacks {
    void onResume();
    void onPause();
    void onDestroy();
}
