package app.dispatch;

import androidx.activity.uff80uffb7uffb0uff9auff80uffa2uffc2uff88uff97;

/**
 * Dispatcher listener.
 */
public interface DispatcherListener {
    /**
     * Receives the given dispatcher.
     * @param dispatcher The dispatcher.
     */
    void onDispatcherChanged(uff80uffb7uffb0uff9auff80uffa2uffc2uff88uff97 dispatcher);
}
