/*
 * Loads a banner by placing adView inside bannerView, sizing it from width and height, and then
 * starting the load with the given request. All four public fields must be set before loadAd runs:
 * if bannerView or adView is null the call returns without doing anything. listener must be a
 * ScarBannerAdListener, or the cast in loadAd throws.
 */
package scar.wrapper;

import android.content.Context;

import com.google.android.gms.ads.AdView;
import com.unity3d.scar.adapter.common.uffb0uff80uffa5uffacuff9cuff80uff97uffcfuffa2;
import com.unity3d.services.banners.BannerView;

import ads.banner.ScarAdWrapperBase;
import ads.listener2.AdRequestConfig;
import ads.response.AdFormat;
import ads.response.AdResponse;

public final class ScarBannerWrapper extends ScarAdWrapperBase {
    public BannerView bannerView;
    public AdView adView;
    public int width;
    public int height;

    public ScarBannerWrapper(Context context, AdRequestConfig taskDispatcher, Object arcade, uffb0uff80uffa5uffacuff9cuff80uff97uffcfuffa2 config, int variant) {
        super(context, taskDispatcher, arcade, config, variant);
    }

    @Override
    public final void loadAd(AdResponse adRequest) {
        BannerView bannerView1 = this.bannerView;
        if (bannerView1 != null) {
            AdView adView1 = this.adView;
            if (adView1 != null) {
                bannerView1.addView(adView1);
                // For example, width 320 and height 50 give AdFormat(320, 50) as the AdView size.
                this.adView.setAdSize(new AdFormat(this.width, this.height));
                this.adView.setAdUnitId(this.config.adUnitId);
                // Set before loadAd so that events from this load reach the forwarder.
                this.adView.setAdListener(((ScarBannerAdListener) this.listener).adListener);
                this.adView.loadAd(adRequest);
            }
        }
    }

}
