/*
 * Pairs an interstitial handler with the ScarInterstitialAdapter that loads and shows the ad, and
 * owns the callback and forwarder that are bound to this object.
 */
package ads.banner;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

public final class InterstitialLoadBridge extends AdBase {
    public final ScarInterstitialAdHandler handler;
    public final ScarInterstitialAdapter scarAdapter;

    /**
     * Mode 0 makes the callback treat this object as an InterstitialLoadBridge;
     * ScarInterstitialAdapter.loadAd passes this callback to the loader in mode 0.
     */
    public final RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback(this, 0);

    public final com.google.ads.mediation.AdEventForwarder2 forwarder =
            new com.google.ads.mediation.AdEventForwarder2(this, 1);

    public InterstitialLoadBridge(
            ScarInterstitialAdHandler handler,
            ScarInterstitialAdapter scarAdapter) {

        this.handler = handler;
        this.scarAdapter = scarAdapter;
    }
}
//ads.banner.InterstitialLoadBridge.java
