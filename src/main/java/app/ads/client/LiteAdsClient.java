/*
 * An ad view that does no real ad work. Most getters return null or false, getExtras returns an
 * empty Bundle, and most setters and lifecycle calls do nothing. The only stored state is the
 * AdEventListener kept by setListener. The one active path is handleMissingPlayServices, which
 * logs that Google Play services is missing or out of date, posts a DrainRunnable for this
 * instance to the shared handler and returns false.
 */
package app.ads.client;

import android.os.Bundle;

import com.google.android.gms.internal.ads.F4;
import com.google.android.gms.internal.ads.jb;
import com.google.android.gms.internal.ads.o6;

import ads.core.AdSizeUtils;
import ads.core.AdsLog;
import app.animation.DrainRunnable;
import app.ads.AdFrame;
import app.event.AppEventCallback;

public final class LiteAdsClient extends BaseAdView {
    /**
     * Written only by setListener and read by no method in this class; it starts as null.
     */
    public AdEventListener listener;

    @Override
    public final Bundle getExtras() {
        // Returns a new empty Bundle on each call rather than null, so callers get an object with
        // no extras.
        return new Bundle();
    }

    @Override
    public final ResponseInfo getAdInfo() {
        // Returns null, as the other info getters here do, so callers must handle a null result.
        return null;
    }

    @Override
    public final AdSize getResponseInfo() {
        return null;
    }

    @Override
    public final AdEventListener getAdSettings() {
        return null;
    }

    @Override
    public final AppEventListener getAdError() {
        return null;
    }

    @Override
    public final AdFrame getAdValue() {
        return null;
    }

    @Override
    public final VideoController getAdapterStatus() {
        return null;
    }

    @Override
    public final String getMediationAdapterClassName() {
        return null;
    }

    @Override
    public final String getAdUnitId() {
        return null;
    }

    @Override
    public final void pause() {

    }

    @Override
    public final void resume() {

    }

    @Override
    public final void destroy() {

    }

    @Override
    public final String getRequestId() {
        return null;
    }

    @Override
    public final void preload() {

    }

    @Override
    public final void show() {

    }

    @Override
    public final void dismiss() {

    }

    @Override
    public final void reset() {

    }

    @Override
    public final boolean isLoaded() {
        // Always false, so this client never reports an ad as loaded.
        return false;
    }

    @Override
    public final void clearCache() {

    }

    @Override
    public final boolean handleMissingPlayServices(AdRequestParcel adRequest) {
        // The message is only logged; no exception is thrown.
        String exceptionMsg = "This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.";
        AdsLog.error(exceptionMsg);
        // The runnable is posted, not run, so its work happens later on the handler's thread,
        // after this method has already returned.
        AdSizeUtils.handler.post(new DrainRunnable(this, 15));
        // Returns false in every case, once the error is logged and the runnable is queued.
        return false;
    }

    @Override
    public final void onAdLoadFailed(AdRequestParcel adRequest, AdLoadCallback adLoadCallback) {

    }

    @Override
    public final void onAdClicked() {

    }

    @Override
    public final void onAdImpression() {

    }

    @Override
    public final void setAdStateCallback(F4 adStateCallback) {

    }

    @Override
    public final void setAdOptions(AppEventListener appEventListener) {

    }

    @Override
    public final void setRequestConfiguration(MediationListener mediationListener) {

    }

    @Override
    public final void setAppEventListener(AdFrame adFrame) {

    }

    @Override
    public final void setListener(AdEventListener adListener) {
        // Replaces any earlier listener; passing null clears it.
        this.listener = adListener;
    }

    @Override
    public final void setVideoController(jb videoController) {

    }

    @Override
    public final void setMuted(boolean muted) {

    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void setAdMetadataListener(o6 adMetadataListener) {

    }

    @Override
    public final void setPaidEventListener(PaidEventListener paidEventListener) {

    }

    /**
     * Always false, like isEnabled and isLoaded.
     */
    @Override
    public final boolean isInitialized() {
        return false;
    }

    @Override
    public final void setCallback(ParcelableInt parcelableCallback) {

    }

    @Override
    public final void setDebugMode(boolean debugMode) {

    }

    @Override
    public final void setUserConsent(BaseComponent baseComponent) {

    }

    @Override
    public final void setContentUrl(AppEventCallback appEventCallback) {

    }

    @Override
    public final void setOmidConfig(AdSize adSize) {

    }

    @Override
    public final void setAdInspectorListener(FlagsParcel adListener) {

    }

    @Override
    public final void release() {

    }
}
