/*
 * Single callback, onTimeout, called when a time limit has passed.
 */
package app.timeout;

public interface TimeoutListener {
    void onTimeout();
}
