/*
 * Holds one mutable int, state, with no behavior of its own.
 */
package app.tasks3;

public final class ConnectionLogger {
    public int state;
}
