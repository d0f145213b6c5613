/*
 * Declares the abstract rewarded-video callbacks and listener accessors a subclass must supply;
 * nothing is implemented here, so what each call does rests wholly on the subclass.
 */
package com.google.android.gms.internal.ads;

import app.ads.AdFrame;
import app.ads.ObjectWrapper;

/** Rewarded-video ad interface the lite client answers with. */
public abstract class n7 {
    public abstract void onAdOpened();

    /**
     * Mediation listeners are looked up and stored per event name string.
     */
    public abstract AdFrame getMediationListener(String eventName);

    public abstract void setMediationListener(String eventName, AdFrame listener);

    public abstract void setAdLoaderListener(i7 listener);

    public abstract void onAdFailed(AdFrame adLoader);

    public abstract void onAdRewarded(ObjectWrapper rewardAction, int adType);

    public abstract void onAdClosed(AdFrame adType);

    public abstract void onAdLeftApplication(AdFrame eventListener);

    public abstract void onAdUnavailable(AdFrame eventListener);
}
