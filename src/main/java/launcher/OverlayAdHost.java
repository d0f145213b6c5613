/*
 * Callback with one method, onLaunched, which takes no arguments and returns nothing.
 */
package launcher;

public interface OverlayAdHost {
    void onLaunched();
}
