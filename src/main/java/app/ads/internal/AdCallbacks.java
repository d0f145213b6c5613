/*
 * Declares two no-argument callbacks: one for a loaded ad, one for a failed load.
 */
package app.ads.internal;

public interface AdCallbacks {
    void onAdLoaded();

    void onAdFailed();
}
