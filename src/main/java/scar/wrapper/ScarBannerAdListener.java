/*
 * Pairs a banner handler with its ScarBannerWrapper and owns the AdEventForwarder, built with this
 * object and kind 2, which ScarBannerWrapper.loadAd installs as the AdView's listener.
 */
package scar.wrapper;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

import ads.banner.AdBase;
import app.ui2.AdEventForwarder;

public final class ScarBannerAdListener extends AdBase {

    public final ScarBannerAdHandler handler;
    public final ScarBannerWrapper wrapper;
    public final AdEventForwarder adListener = new AdEventForwarder(this,2);


    public ScarBannerAdListener(ScarBannerAdHandler delayedAdLoad, ScarBannerWrapper tunnelBridge) {
        this.handler = delayedAdLoad;
        this.wrapper = tunnelBridge;
    }
}
