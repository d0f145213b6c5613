// Stand-in for the event-handler base of the Unity Ads SDK's SCAR handlers, which the Google bidding
// adapter calls back; the real ones forward each event to the Unity ad unit, these log it.
package com.unity3d.services.ads.gmascar.handlers;

import android.util.Log;

public class ScarAdHandler {
    private final String format;

    ScarAdHandler(String format) {
        this.format = format;
    }

    void event(String name) {
        Log.d("UnityAds", "SCAR " + format + " " + name);
    }

    public void onAdLoaded() {
        event("loaded");
    }

    public void onAdFailedToLoad(int code, String message) {
        event("failed to load: " + code + " " + message);
    }

    public void onAdOpened() {
        event("opened");
    }

    public void onAdClicked() {
        event("clicked");
    }

    public void onAdClosed() {
        event("closed");
    }

    public void onAdImpression() {
        event("impression");
    }
}
