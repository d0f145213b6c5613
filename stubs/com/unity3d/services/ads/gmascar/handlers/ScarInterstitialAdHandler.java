// Stand-in for the Unity Ads SDK's SCAR interstitial event handler: logs each event (see ScarAdHandler).
package com.unity3d.services.ads.gmascar.handlers;

public class ScarInterstitialAdHandler extends ScarAdHandler {
    public ScarInterstitialAdHandler() {
        super("interstitial");
    }

    public void onAdFailedToShow(int code, String message) {
        event("failed to show: " + code + " " + message);
    }
}
