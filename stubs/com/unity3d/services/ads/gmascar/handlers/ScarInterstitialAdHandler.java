// Stand-in for the Unity Ads SDK's SCAR interstitial event handler, which the Google bidding adapter calls
// back; the real one forwards each event to the Unity ad unit, this one logs it.
package com.unity3d.services.ads.gmascar.handlers;

import android.util.Log;

public class ScarInterstitialAdHandler {
    private static void event(String name) {
        Log.d("UnityAds", "SCAR interstitial " + name);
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

    public void onAdFailedToShow(int code, String message) {
        event("failed to show: " + code + " " + message);
    }
}
