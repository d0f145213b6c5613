package app.dispatch;

import androidx.activity.uff80uffb7uffb0uff9auff80uffa2uffc2uff88uff97;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stores registered dispatch listeners.
 */
public final class CallbackRegistry {

    /**
     * Copy-on-write: iteration sees a snapshot while listeners are added or removed.
     */
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
    public volatile uff80uffb7uffb0uff9auff80uffa2uffc2uff88uff97 dispatcher;
}
