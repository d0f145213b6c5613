/*
 * Exposes an object's entries as a raw Set, its closed and ready flags, and a count.
 */
package app.ui;

import java.util.Set;

public interface StateQuery {
    Set entries();
    boolean isClosed();
    boolean isReady();
    int count();
}
