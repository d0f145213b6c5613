/*
 * Adapts callbacks from AdListenerBase onto an AdEventListener given at construction. Each
 * forwarding method tests the listener for null first, so a forwarder built with null accepts
 * every notification and does nothing with it.
 */
package app.ads.client;

import ads.response.AdEventListener;

public final class AdListenerForwarder extends AdListenerBase {
    /**
     * May be null, and it is fixed for the forwarder's lifetime; every method that forwards checks
     * it before each call, so no separate guard is needed by callers.
     */
    public final AdEventListener delegate;

    public AdListenerForwarder(AdEventListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void notifyAdLoaded() {
        if (delegate != null) {
            delegate.onAdLoaded();
        }
    }

    @Override
    public final void notifyAdClicked() {
        if (delegate != null) {
            delegate.onAdClicked();
        }
    }

    @Override
    public final void notifyAdDismissed() {
        if (delegate != null) {
            delegate.onAdDismissed();
        }
    }

    @Override
    public final void notifyAdShown() {
    }

    @Override
    public final void notifyAdImpression() {
    }

    @Override
    public final void notifyAdOpened() {
        if (delegate != null) {
            delegate.onAdOpened();
        }
    }

    @Override
    public final void notifyAdClosed() {
        if (delegate != null) {
            delegate.onAdClosed();
        }
    }

    @Override
    public final void notifyRewarded(ResponseInfoParcel responseInfo) {
        if (delegate != null) {
            delegate.onAdFailedToLoad(responseInfo.toAdResponseInfo());
        }
    }

    @Override
    public final void notifyCode(int n) {
    }
}
