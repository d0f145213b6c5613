/*
 * Callback that receives a boolean active or inactive state change.
 */
package omid.tracking;

public interface StateListener {
    void onStateChanged(boolean active);
}
