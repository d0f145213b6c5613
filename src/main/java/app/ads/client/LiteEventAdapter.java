/*
 * An sb subclass whose load and show requests fail in the same way. Each one logs that Google Play
 * services is missing or out of date and posts a DrainRunnable that wraps the caller's Ab callback
 * to the shared handler. The setters ignore their arguments, isReady is false, and the getters
 * return null, an empty string or an empty Bundle. No state is kept between calls.
 */
package app.ads.client;

import android.os.Bundle;

import com.google.android.gms.internal.ads.Ab;
import com.google.android.gms.internal.ads.Bb;
import com.google.android.gms.internal.ads.Eb;
import com.google.android.gms.internal.ads.qb;
import com.google.android.gms.internal.ads.sb;
import com.google.android.gms.internal.ads.wb;

import ads.core.AdSizeUtils;
import ads.core.AdsLog;
import app.animation.DrainRunnable;
import app.ads.AdFrame;

public final class LiteEventAdapter extends sb {
    @Override
    public final qb getMediationInfo() {
        return null;
    }

    @Override
    public final String getAdUnitIdValue() {
        // Returns an empty string rather than null for the ad unit id.
        return "";
    }

    @Override
    public final ResponseInfo getAdErrorInfo() {
        return null;
    }

    @Override
    public final Bundle getAdExtras() {
        return  new Bundle();
    }

    @Override
    public final boolean isReady() {
        // Always false, which matches loadAd never succeeding.
        return false;
    }

    @Override
    public final void setRewardListener(AdFrame rewardListener) {

    }

    @Override
    public final void setVideoListener(Bb videoListener) {

    }

    @Override
    public final void setOnAdMetadataListener(wb onAdMetadataListener) {

    }

    @Override
    public final void setImmersive(boolean immersive) {

    }

    @Override
    public final void loadAd(AdRequestParcel adLoadRequest, Ab callback) {
        String errorMsg = "This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.";
        AdsLog.error(errorMsg);
        // The callback is handed to the runnable rather than called here, so it is reached from
        // the handler after loadAd has returned.
        AdSizeUtils.handler.post(new DrainRunnable(callback, 17));
    }

    @Override
    public final void setAppEventCallback(AppEventCallbackProxy adsListener) {

    }

    @Override
    public final void showAd(AdRequestParcel adLoadRequest, Ab callback) {
        String errorMsg = "This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.";
        AdsLog.error(errorMsg);
        // Follows the same failure path as loadAd, with the same runnable code, so a show request
        // never displays anything.
        AdSizeUtils.handler.post(new DrainRunnable(callback, 17));
    }

    @Override
    public final void setAutoPlay(AdFrame adFrame, boolean autoPlay) {

    }

    @Override
    public final void setRequestConfigurationValue(PaidEventListener value) {

    }

    @Override
    public final void setAdPaidListener(Eb adPaidListener) {

    }
}
