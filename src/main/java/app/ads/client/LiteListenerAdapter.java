/*
 * An n7 subclass in which every callback and setter ignores its arguments, and
 * getMediationListener returns null for any event name, so registering a listener has no effect.
 * No state is stored. onAdClosed is declared synchronized, so calls to it take this instance's
 * lock.
 */
package app.ads.client;

import com.google.android.gms.internal.ads.i7;
import com.google.android.gms.internal.ads.n7;

import app.ads.AdFrame;
import app.ads.ObjectWrapper;

public final class LiteListenerAdapter extends n7 {
    @Override
    public final void onAdOpened() {

    }

    @Override
    public final AdFrame getMediationListener(String eventName) {
        // Returns null even for a name passed earlier to setMediationListener, because that setter
        // stores nothing.
        return null;
    }

    @Override
    public final void setMediationListener(String eventName, AdFrame listener) {

    }

    @Override
    public final void setAdLoaderListener(i7 listener) {

    }

    @Override
    public final void onAdFailed(AdFrame adLoader) {

    }

    @Override
    public final void onAdRewarded(ObjectWrapper rewardAction, int adType) {

    }

    @Override
    public final synchronized void onAdClosed(AdFrame adType) {

    }

    @Override
    public final void onAdLeftApplication(AdFrame eventListener) {

    }

    @Override
    public final void onAdUnavailable(AdFrame eventListener) {

    }
}
