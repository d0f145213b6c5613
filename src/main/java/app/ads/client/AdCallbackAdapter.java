/*
 * Keeps only the ad event listener from an ad loader's callback interface and drops every other
 * listener, option or parcel passed to it. createEventSink returns a LightweightVersionNotifier
 * that holds this adapter, so the listener stored here can be reached from the notifier through
 * the public adListener field.
 */
package app.ads.client;

import app.ads.AppEventParcel;
import app.ads.FlagBinderParcel;

import com.google.android.gms.internal.ads.A7;
import com.google.android.gms.internal.ads.C7;
import com.google.android.gms.internal.ads.D8;
import com.google.android.gms.internal.ads.E7;
import com.google.android.gms.internal.ads.G7;
import com.google.android.gms.internal.ads.d7;
import com.google.android.gms.internal.ads.x7;
import com.google.android.gms.internal.ads.y7;
import com.google.android.gms.internal.ads.z8;

public final class AdCallbackAdapter extends AdCallbackBase {
    /**
     * Stays null until setAdListener is called.
     */
    public AdEventListener adListener;

    @Override
    public final NotifierBase createEventSink() {
        // Each call builds a new notifier bound to this adapter.
        return new LightweightVersionNotifier(this);
    }

    /**
     * This setter and every other empty one discard their argument, so those registrations have no
     * effect here.
     */
    @Override
    public final void setNativeAdLoadedListener(z8 listener) {
    }

    @Override
    public final void setUnifiedNativeAdListener(D8 listener) {
    }

    @Override
    public final void setFlagBinderParcel(FlagBinderParcel flagBinderParcel) {
    }

    @Override
    public final void setAppInstallAdListener(y7 listener) {
    }

    @Override
    public final void setAdViewLoadedListener(E7 listener, AdSize adSize) {
    }

    @Override
    public final void setAdListener(AdEventListener listener) {
        // Replaces any earlier listener; null is stored as given.
        this.adListener = listener;
    }

    @Override
    public final void setMediationListener(MediationListener mediationListener) {
    }

    @Override
    public final void setContentAdListener(G7 listener) {
    }

    @Override
    public final void addCustomTemplate(String str, C7 templateListener, A7 clickListener) {
    }

    @Override
    public final void setAppEventParcel(AppEventParcel appEventParcel) {
    }

    @Override
    public final void setNativeAdOptions(d7 options) {
    }

    @Override
    public final void setInstreamAdListener(x7 listener) {
    }
}
