/*
 * Abstract class with every method left to subclasses, covering an ad manager's lifecycle (pause,
 * resume, destroy, release), its load and show steps, and getters and setters for listeners, sizes
 * and flags.
 */
package app.ads.client;

import android.os.Bundle;

import com.google.android.gms.internal.ads.F4;
import com.google.android.gms.internal.ads.jb;
import com.google.android.gms.internal.ads.o6;

import app.ads.AdFrame;
import app.event.AppEventCallback;

/** An ad manager (IAdManager) as the lite client answers it. */
public abstract class BaseAdView {
    public abstract Bundle getExtras();

    public abstract ResponseInfo getAdInfo();

    /**
     * Returns an AdSize, the same type setOmidConfig accepts.
     */
    public abstract AdSize getResponseInfo();

    /**
     * Returns an AdEventListener, the type setListener accepts.
     */
    public abstract AdEventListener getAdSettings();

    /**
     * Returns an AppEventListener, the type setAdOptions accepts.
     */
    public abstract AppEventListener getAdError();

    /**
     * Returns an AdFrame, the type setAppEventListener accepts.
     */
    public abstract AdFrame getAdValue();

    public abstract VideoController getAdapterStatus();

    public abstract String getMediationAdapterClassName();

    public abstract String getAdUnitId();

    public abstract void pause();

    public abstract void resume();

    public abstract void destroy();

    public abstract String getRequestId();

    public abstract void preload();

    public abstract void show();

    public abstract void dismiss();

    public abstract void reset();

    public abstract boolean isLoaded();

    public abstract void clearCache();

    /**
     * Takes the AdRequestParcel and answers with a boolean whose meaning each subclass decides.
     */
    public abstract boolean handleMissingPlayServices(AdRequestParcel adRequest);

    /**
     * Pairs a request with an AdLoadCallback, whose notifyAdLoadSucceeded or
     * onAdLoadFailed(ResponseInfoParcel) carries the outcome back.
     */
    public abstract void onAdLoadFailed(AdRequestParcel adRequest, AdLoadCallback adLoadCallback);

    public abstract void onAdClicked();

    public abstract void onAdImpression();

    public abstract void setAdStateCallback(F4 adStateCallback);

    public abstract void setAdOptions(AppEventListener appEventListener);

    public abstract void setRequestConfiguration(MediationListener mediationListener);

    /**
     * Takes an AdFrame, not an AppEventListener; an AppEventListener goes to setAdOptions instead.
     */
    public abstract void setAppEventListener(AdFrame adFrame);

    public abstract void setListener(AdEventListener adListener);

    public abstract void setVideoController(jb videoController);

    public abstract void setMuted(boolean muted);

    public abstract boolean isEnabled();

    public abstract void setAdMetadataListener(o6 adMetadataListener);

    public abstract void setPaidEventListener(PaidEventListener paidEventListener);

    public abstract boolean isInitialized();

    public abstract void setCallback(ParcelableInt parcelableCallback);

    public abstract void setDebugMode(boolean debugMode);

    public abstract void setUserConsent(BaseComponent baseComponent);

    public abstract void setContentUrl(AppEventCallback appEventCallback);

    public abstract void setOmidConfig(AdSize adSize);

    public abstract void setAdInspectorListener(FlagsParcel adListener);

    public abstract void release();
}
