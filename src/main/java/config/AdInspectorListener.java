/*
 * Callback with a single method, called when the ad inspector closes.
 */
package config;

public interface AdInspectorListener {
    void onAdInspectorClosed();
}
