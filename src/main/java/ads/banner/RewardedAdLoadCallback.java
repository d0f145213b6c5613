/*
 * Sends interstitial load results to an InterstitialLoadBridge when mode is 0, or to a
 * ScarInterstitialAdWrapper otherwise. A failure reaches the owner's handler as a code plus the
 * error's text. On success the ScarAdLoader gets the owner's forwarder as its listener and is kept
 * as the owner's adHandler, where ScarInterstitialAdapter.onActivityReady looks for it. Any
 * attached adapter is told last.
 */
package ads.banner;

/**
 * Load callback for {@link adloader.ScarAdLoader} ads.
 */
public final class RewardedAdLoadCallback extends ads.base.BaseCallback {

    /**
     * @param adObject the bridge or wrapper that receives the load results.
     * @param mode 0 for an {@link InterstitialLoadBridge}, any other value for a wrapper.
     */
    public RewardedAdLoadCallback(Object adObject, int mode) {
        super();

        this.mode = mode;

        this.target = adObject;
    }

    @Override
    public void onAdFailed(ads.response.AdErrorJson error) {
        // The target must match the mode: any non-zero mode casts it to ScarInterstitialAdWrapper,
        // and an object of another type fails with ClassCastException.
        switch (mode) {
            case 0: {
                InterstitialLoadBridge bridge = (InterstitialLoadBridge) target;

                bridge.handler.onAdFailedToLoad(error.code, error.toString());

                break;
            }
            default: {
                scar.wrapper.ScarInterstitialAdWrapper interstitial = (scar.wrapper.ScarInterstitialAdWrapper) target;

                interstitial.handler.onAdFailedToLoad(error.code, error.toString());

                break;
            }
        }
    }

    @Override
    public void onAdEvent(Object event) {
        switch (mode) {
            case 0: {
                adloader.ScarAdLoader interstitial = (adloader.ScarAdLoader) event;

                InterstitialLoadBridge bridge = (InterstitialLoadBridge) target;

                bridge.handler.onAdLoaded();

                // The listener is set before the loader is stored, so events raised at show time
                // already reach the forwarder.
                interstitial.setEventListener(bridge.forwarder);

                bridge.scarAdapter.adHandler = interstitial;

                // The adapter may be unset; in that case only the handler hears about the load.
                if (bridge.adapter != null) {
                    bridge.adapter.onAdLoaded();
                }

                break;
            }
            default: {
                adloader.ScarAdLoader interstitial = (adloader.ScarAdLoader) event;

                scar.wrapper.ScarInterstitialAdWrapper wrapper = (scar.wrapper.ScarInterstitialAdWrapper) target;

                wrapper.handler.onAdLoaded();

                interstitial.setEventListener(wrapper.forwarder);

                wrapper.wrapper.adHandler = interstitial;

                if (wrapper.adapter != null) {
                    wrapper.adapter.onAdLoaded();
                }

                break;
            }
        }
    }

    public final Object target;

    /**
     * Instance dispatch mode.
     */
    public final int mode;
}
//ads.banner.RewardedAdLoadCallback.java
