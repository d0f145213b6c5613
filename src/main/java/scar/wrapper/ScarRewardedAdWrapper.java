/*
 * Ties a rewarded handler to its ScarAdWrapper and creates three helper objects, each given this
 * instance and a fixed kind; ScarAdWrapper reads loadCallback when loading and tunnel when
 * showing.
 */
package scar.wrapper;

import com.google.ads.mediation.AdEventForwarder2;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import app.tunnel.TunnelBridge;

import ads.banner.AdBase;
import ads.banner.AdLoadCallback;

public final class ScarRewardedAdWrapper extends AdBase {
    public final ScarRewardedAdHandler handler;
    public final ScarAdWrapper wrapper;

    public ScarRewardedAdWrapper(ScarRewardedAdHandler rewardedAdHandler, ScarAdWrapper tunnelBridge) {
        this.handler = rewardedAdHandler;
        this.wrapper = tunnelBridge;
    }

    /**
     * Field initializers run before the constructor body, so these helpers receive this while
     * handler and wrapper are still null.
     */
    public final AdLoadCallback loadCallback = new AdLoadCallback(this,1);
    public final TunnelBridge tunnel = new TunnelBridge(this,9);
    public final AdEventForwarder2 forwarder = new AdEventForwarder2(this, 4);


}
