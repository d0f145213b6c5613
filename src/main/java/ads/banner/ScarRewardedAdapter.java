/*
 * Pairs a rewarded handler with the ScarInterstitialAdapter that loads and shows the ad, and owns
 * a load callback, a cache source and a forwarder, each built around this object.
 */
package ads.banner;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public final class ScarRewardedAdapter extends AdBase {
    public final ScarRewardedAdHandler handler;
    public final ScarInterstitialAdapter scarAdapter;

    public ScarRewardedAdapter(
            ScarRewardedAdHandler handler,
            ScarInterstitialAdapter scarAdapter) {

        this.handler = handler;
        this.scarAdapter = scarAdapter;
    }

    /**
     * Field initializers run before the constructor body, so these objects receive this before
     * handler and scarAdapter are set.
     */
    public final AdLoadCallback loadCallback = new AdLoadCallback(this, 0);
    public final app.tunnel2.CacheSource cacheSource = new app.tunnel2.CacheSource(this, 21);

    public final com.google.ads.mediation.AdEventForwarder2 forwarder =
            new com.google.ads.mediation.AdEventForwarder2(this, 2);
}
//ads.banner.ScarRewardedAdapter.java
