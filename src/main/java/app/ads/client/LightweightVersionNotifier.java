/*
 * Stands in for a real ad loader. Each load request logs that Google Play services is missing or
 * out of date and posts a task to the shared handler instead of loading. Status queries report no
 * adapter and no load in progress.
 */
package app.ads.client;

import app.animation.DrainRunnable;
import ads.core.AdSizeUtils;
import ads.core.AdsLog;

public final class LightweightVersionNotifier extends NotifierBase {
    public final AdCallbackAdapter adapter;

    public LightweightVersionNotifier(AdCallbackAdapter adCallbackAdapter) {
        this.adapter = adCallbackAdapter;
    }

    @Override
    public final void loadAds(AdRequestParcel adRequestParcel, int i) {
        AdsLog.error("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // Posting defers the task until after loadAds has returned.
        AdSizeUtils.handler.post(new DrainRunnable(this, 14));
    }

    @Override
    public final void loadAd(AdRequestParcel adRequestParcel) {
        // A single load takes the same log-and-post path, with a count of 1.
        loadAds(adRequestParcel, 1);
    }

    @Override
    public final String getMediationAdapterClassName() {
        return null;
    }

    @Override
    public final String getLoadedAdapterName() {
        return null;
    }

    @Override
    public final boolean isLoading() {
        return false;
    }
}
