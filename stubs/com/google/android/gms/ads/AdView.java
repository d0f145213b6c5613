// Stand-in for play-services-ads' banner AdView: loads from the bid markup like the interstitial
// stand-in and records its impression once loaded; a tap is the click that opens the ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import ads.response.AdErrorJson;
import ads.response.AdEventListener;
import ads.response.AdFormat;
import ads.response.AdResponse;

public class AdView extends FrameLayout {
    AdEventListener listener;
    AdFormat size;
    String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdFormat size) {
        this.size = size;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdResponse request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // With no listener set, the load is dropped entirely, whereas the real AdView still
            // loads its ad.
            if (listener == null) {
                return;
            }
            if (request.adString == null || request.adString.isEmpty()) {
                listener.onAdFailedToLoad(new AdErrorJson(3, "No ad config.", "com.google.android.gms.ads", null, null));
            } else {
                listener.onAdLoaded();
                listener.onAdImpression();
            }
        });
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (listener != null) {
            listener.onAdClicked();
            listener.onAdOpened();
        }
        return true;
    }
}
