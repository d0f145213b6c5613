package app.dispatch;

import androidx.activity.ComponentActivity;

/**
 * Dispatcher listener.
 */
public interface DispatcherListener {
    /**
     * Receives the given dispatcher.
     * @param dispatcher The dispatcher.
     */
    void onDispatcherChanged(ComponentActivity dispatcher);
}
