/*
 * Banner wrapper holding the Unity banner container, the Google ad view and a requested size;
 * loading mounts the ad view, sizes it, wires placement and listener, then requests the ad.
 */
package ads.banner;

import android.content.Context;

import ads.listener2.AdRequestConfig;
import ads.response.AdFormat;
import ads.response.AdResponse;
import com.google.android.gms.ads.AdView;
import com.unity3d.services.banners.BannerView;

public final class ScarBannerWrapper extends ScarAdWrapperBase {

    public BannerView bannerView;
    public AdView adView;
    public int width;
    public int height;

    // Attaches the ad view to the banner, configures it and requests an ad
    @Override
    public final void loadAd(final AdResponse base) {
        // Both views must be assigned first; if either is null, loadAd silently makes no request.
        if (bannerView != null && adView != null) {
            bannerView.addView(adView);
            // Width and height are read only here, so they must be set before loadAd.
            adView.setAdSize(new AdFormat(width, height));
            adView.setAdUnitId(config.placementId);
            // The cast requires the inherited listener to be a ScarBannerListener; any other type
            // throws ClassCastException.
            adView.setAdListener(((ScarBannerListener)this.listener).listener);
            adView.loadAd(base);
        }
    }
    public ScarBannerWrapper(Context context, AdRequestConfig config, Object manager, com.unity3d.scar.adapter.common.uffb0uff80uffa5uffacuff9cuff80uff97uffcfuffa2 signals, int offset) {
        super(context, config, manager, signals, offset);
    }
}
