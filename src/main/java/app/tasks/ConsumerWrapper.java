package app.tasks;

import app.ui.compat.ResultListener;

/**
 * Listener that holds a reference to its owner.
 */
public final class ConsumerWrapper implements ResultListener {
    /**
     * The owner is set once in the constructor and never reassigned.
     */
    public final ListenerOwner owner;

    public ConsumerWrapper(ListenerOwner owner) {
        this.owner = owner;
    }
}
