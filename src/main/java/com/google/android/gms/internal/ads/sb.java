/*
 * Declares, with no code or state of its own, the rewarded-ad calls a subclass must provide: reads
 * of mediation info, ad unit, error info, extras and readiness, setters for several listeners and
 * playback flags, and load and show.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import app.ads.AdFrame;
import app.ads.client.AdRequestParcel;
import app.ads.client.AppEventCallbackProxy;
import app.ads.client.PaidEventListener;
import app.ads.client.ResponseInfo;

/** A rewarded ad (IRewardedAd) as the lite client answers it. */
public abstract class sb {
    public abstract qb getMediationInfo();

    public abstract String getAdUnitIdValue();

    public abstract ResponseInfo getAdErrorInfo();

    public abstract Bundle getAdExtras();

    public abstract boolean isReady();

    public abstract void setRewardListener(AdFrame rewardListener);

    public abstract void setVideoListener(Bb videoListener);

    public abstract void setOnAdMetadataListener(wb onAdMetadataListener);

    public abstract void setImmersive(boolean immersive);

    /**
     * Loading and showing take the same pair, a request parcel and an Ab callback, so one callback
     * type serves both steps.
     */
    public abstract void loadAd(AdRequestParcel request, Ab callback);

    public abstract void setAppEventCallback(AppEventCallbackProxy adsListener);

    public abstract void showAd(AdRequestParcel request, Ab callback);

    public abstract void setAutoPlay(AdFrame adFrame, boolean autoPlay);

    public abstract void setRequestConfigurationValue(PaidEventListener value);

    public abstract void setAdPaidListener(Eb adPaidListener);
}
