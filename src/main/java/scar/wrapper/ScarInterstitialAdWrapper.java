package scar.wrapper;

import com.google.ads.mediation.AdEventForwarder2;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import ads.banner.AdBase;
import ads.banner.RewardedAdLoadCallback;

/**
 * Ties an interstitial handler to its ScarAdWrapper: callback receives the load result, forwarder
 * the shown ad's events.
 */
public final class ScarInterstitialAdWrapper extends AdBase {
    public final ScarInterstitialAdHandler handler;
    public final ScarAdWrapper wrapper;

    public ScarInterstitialAdWrapper(ScarInterstitialAdHandler handler, ScarAdWrapper wrapper) {
        this.handler = handler;
        this.wrapper = wrapper;
    }

    public final RewardedAdLoadCallback callback = new RewardedAdLoadCallback(this, 1);
    public final AdEventForwarder2 forwarder = new AdEventForwarder2(this, 3);
}
