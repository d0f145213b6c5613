/*
 * Routes ad lifecycle callbacks to one of three targets, picked by the kind number given at
 * construction. The target is stored as a plain Object and cast on each callback, so the kind must
 * match the object's real type or a ClassCastException follows. Banner kinds pass most events on
 * to the handler of their listener. The about screen only reacts to a loaded ad, by showing its
 * container. Callbacks with no case for the kind do nothing.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.evnelio.vpn.activities.AboutActivity;

import ads.banner.ScarBannerListener;

import ads.response.AdErrorJson;
import ads.response.AdEventListener;

import scar.wrapper.ScarBannerAdListener;
import scar.wrapper.ScarBannerWrapper;

/**
 * Forwards ad events to a target chosen by kind: 0 is the about screen,
 * 1 and 2 are the two banner listener variants.
 */
public final class AdEventForwarder extends AdEventListener {
    /**
     * Selects the target type; it is read on every callback and never changed after construction.
     */
    public final int kind;
    public final Object target;

    public AdEventForwarder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdOpened() {
        switch (this.kind) {
            case 1:
                ((ScarBannerListener) this.target).handler.onAdOpened();
                return;
            case 2:
                ((ScarBannerAdListener) this.target).handler.onAdOpened();
                return;
            default:
                return;
        }
    }

    @Override
    public void onAdClosed() {
        switch (this.kind) {
            case 1:
                ((ScarBannerListener) this.target).handler.onAdClosed();
                return;
            case 2:
                ((ScarBannerAdListener) this.target).handler.onAdClosed();
                return;
            default:
                return;
        }
    }

    /**
     * On a failed load, a banner kind first detaches the ad view from its container when both are
     * present, so the empty view is not left in the layout, then reports the error code and
     * message to the handler.
     */
    @Override
    public void onAdFailedToLoad(AdErrorJson adErrorJson) {
        switch (this.kind) {
            case 1:
                ScarBannerListener scarBannerListener = (ScarBannerListener) this.target;
                ads.banner.ScarBannerWrapper bannerAdWrapper = scarBannerListener.wrapper;
                ViewGroup viewGroup = bannerAdWrapper.bannerView;
                if (viewGroup != null) {
                    AdView adView = bannerAdWrapper.adView;
                    if (adView != null) {
                        viewGroup.removeView(adView);
                    }
                }
                scarBannerListener.handler.onAdFailedToLoad(adErrorJson.code, (String) adErrorJson.message);
                return;
            case 2:
                ScarBannerAdListener scarBannerAdListener = (ScarBannerAdListener) this.target;
                ScarBannerWrapper scarBannerWrapper2 = scarBannerAdListener.wrapper;
                ViewGroup viewGroup2 = scarBannerWrapper2.bannerView;
                if (viewGroup2 != null) {
                    AdView adView2 = scarBannerWrapper2.adView;
                    if (adView2 != null) {
                        viewGroup2.removeView(adView2);
                    }
                }
                scarBannerAdListener.handler.onAdFailedToLoad(adErrorJson.code, (String) adErrorJson.message);
                return;
            default:
                return;
        }
    }

    @Override
    public void onAdImpression() {
        switch (this.kind) {
            case 1:
                ((ScarBannerListener) this.target).handler.onAdImpression();
                return;
            case 2:
                ((ScarBannerAdListener) this.target).handler.onAdImpression();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        // Unlike the other callbacks, kind 0 is handled here, and every kind other than 0 and 1
        // falls to the default branch, which treats the target as the second banner listener
        // variant.
        switch (this.kind) {
            case 0:
                View adContainer = ((AboutActivity) this.target).adContainer;
                // A null container means there is no view to reveal, so the load is ignored.
                if (adContainer != null) {
                    adContainer.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 1:
                ((ScarBannerListener) this.target).handler.onAdLoaded();
                return;
            default:
                ((ScarBannerAdListener) this.target).handler.onAdLoaded();
                return;
        }
    }

    @Override
    public void onAdClicked() {
        // Clicks reach only the banner handlers; kind 0 and unknown kinds are ignored.
        switch (this.kind) {
            case 1:
                ((ScarBannerListener) this.target).handler.onAdClicked();
                return;
            case 2:
                ((ScarBannerAdListener) this.target).handler.onAdClicked();
                return;
            default:
                return;
        }
    }
}
