/*
 * Holds a copy-on-write listener set and a volatile current activity shared between threads.
 */
package app.dispatch;

import androidx.activity.ComponentActivity;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stores registered dispatch listeners.
 */
public final class CallbackRegistry {

    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
    public volatile ComponentActivity dispatcher;
}
