/*
 * Abstract class whose methods are all left to subclasses: the setters hand over listeners and
 * options, and createEventSink returns the NotifierBase whose loadAd or loadAds take an
 * AdRequestParcel.
 */
package app.ads.client;

import com.google.android.gms.internal.ads.A7;
import com.google.android.gms.internal.ads.C7;
import com.google.android.gms.internal.ads.D8;
import com.google.android.gms.internal.ads.E7;
import com.google.android.gms.internal.ads.G7;
import com.google.android.gms.internal.ads.d7;
import com.google.android.gms.internal.ads.x7;
import com.google.android.gms.internal.ads.y7;
import com.google.android.gms.internal.ads.z8;

import app.ads.AppEventParcel;
import app.ads.FlagBinderParcel;

/** Ad loader builder (IAdLoaderBuilder): takes the listeners, then builds the loader. */
public abstract class AdCallbackBase {
    /**
     * Returns the loader as a NotifierBase, the type that takes the AdRequestParcel for each load.
     */
    public abstract NotifierBase createEventSink();

    public abstract void setNativeAdLoadedListener(z8 listener);

    public abstract void setUnifiedNativeAdListener(D8 listener);

    public abstract void setFlagBinderParcel(FlagBinderParcel flagBinderParcel);

    public abstract void setAppInstallAdListener(y7 listener);

    /**
     * Takes the listener together with an AdSize in one call.
     */
    public abstract void setAdViewLoadedListener(E7 listener, AdSize adSize);

    /**
     * Takes an AdEventListener; the lite failure paths in DrainRunnable call its notifyCode(1)
     * when a load cannot go ahead.
     */
    public abstract void setAdListener(AdEventListener listener);

    public abstract void setMediationListener(MediationListener mediationListener);

    public abstract void setContentAdListener(G7 listener);

    /**
     * Takes a String together with two listeners in one call.
     */
    public abstract void addCustomTemplate(String str, C7 templateListener, A7 clickListener);

    public abstract void setAppEventParcel(AppEventParcel appEventParcel);

    public abstract void setNativeAdOptions(d7 options);

    public abstract void setInstreamAdListener(x7 listener);
}
