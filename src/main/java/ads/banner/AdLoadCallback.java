/*
 * Routes a rewarded ad's load results to one of two owner kinds, chosen by the mode given at
 * construction: a ScarRewardedAdapter when mode is 0, or a ScarRewardedAdWrapper for any other
 * value. A failure goes to the owner's handler as the error code plus the error's text. A success
 * tells the handler, points the loaded ad's event slot at the owner's forwarder, stores the ad on
 * the owner's wrapper and then tells any attached adapter.
 */
package ads.banner;

import com.google.android.gms.internal.ads.Cb;

public final class AdLoadCallback extends ads.base.BaseCallback {
    @Override
    public void onAdFailed(ads.response.AdErrorJson adErrorJson) {
        switch (this.mode) {
            case 0:
                ScarRewardedAdapter adapter = (ScarRewardedAdapter) this.target;

                adapter.handler.onAdFailedToLoad(
                        adErrorJson.code,
                        adErrorJson.toString());

                break;
            default:
                scar.wrapper.ScarRewardedAdWrapper wrapper = (scar.wrapper.ScarRewardedAdWrapper) this.target;

                wrapper.handler.onAdFailedToLoad(
                        adErrorJson.code,
                        adErrorJson.toString());

                break;
        }
    }

    @Override
    public void onAdEvent(Object event) {
        switch (this.mode) {
            case 0:
                ScarRewardedAdapter adapter = (ScarRewardedAdapter) this.target;

                Cb rtbAd = (Cb) event;

                adapter.handler.onAdLoaded();

                // The forwarder is set before the ad is stored, so once
                // ScarInterstitialAdapter.onActivityReady can reach the ad, its events already
                // reach this owner.
                rtbAd.OooO0OO.OooOOO = adapter.forwarder;

                adapter.scarAdapter.adHandler = rtbAd;

                // The attached adapter may be unset; the handler has already been told, so this
                // adds a second notice only when an adapter exists.
                if (adapter.adapter != null) {
                    adapter.adapter.onAdLoaded();
                }

                break;
            default:
                scar.wrapper.ScarRewardedAdWrapper wrapper = (scar.wrapper.ScarRewardedAdWrapper) this.target;

                Cb rtbWrapper = (Cb) event;

                wrapper.handler.onAdLoaded();

                rtbWrapper.OooO0OO.OooOOO = wrapper.forwarder;

                wrapper.wrapper.adHandler = rtbWrapper;

                if (wrapper.adapter != null) {
                    wrapper.adapter.onAdLoaded();
                }

                break;
        }
    }

    public AdLoadCallback(Object target, int mode) {
        super();

        this.mode = mode;

        this.target = target;
    }

    // 0 for a ScarRewardedAdapter target, any other value for a ScarRewardedAdWrapper target.
    public final int mode;
    public final Object target;
}
//ads.banner.AdLoadCallback.java
