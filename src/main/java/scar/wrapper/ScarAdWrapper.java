/*
 * Loads and shows a full-screen ad whose format is picked by adFormat: 0 means interstitial and
 * any other value means rewarded. loadAd passes the context, config.adUnitId and the request to a
 * loader, together with a callback taken from listener, so the creator must first set listener to
 * the matching wrapper class. onActivityReady later shows the stored adHandler on the given
 * activity, or reports an error through handler when nothing is stored.
 */
package scar.wrapper;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.Cb;
import com.unity3d.scar.adapter.common.uff82uffb7uff80uffb6uff9auffc3uffc2uff93uffb0;
import com.unity3d.scar.adapter.common.uffb0uff80uffa5uffacuff9cuff80uff97uffcfuffa2;

import ads.banner.ScarAdWrapperBase;
import app.tunnel2.CacheSource;
import adloader.ScarAdLoader;
import ads.listener2.ActivityListener;
import ads.listener2.AdRequestConfig;
import ads.response.AdResponse;

public final class ScarAdWrapper extends ScarAdWrapperBase implements ActivityListener {

    public final int adFormat;

    public ScarAdWrapper(Context context, AdRequestConfig taskDispatcher, CacheSource cacheSource, uffb0uff80uffa5uffacuff9cuff80uff97uffcfuffa2 config, int adFormat) {
        // Always passes 1 to the base class whatever the format; adFormat only steers the branch
        // that loadAd and onActivityReady take.
        super(context, taskDispatcher, cacheSource, config, 1);
        this.adFormat = adFormat;
    }

    @Override
    public final void loadAd(AdResponse adRequest) {
        switch (this.adFormat) {
            case 0:
                // A listener of the wrong class for this format throws ClassCastException here.
                ScarInterstitialAdWrapper interstitialAdWrapper = (ScarInterstitialAdWrapper) this.listener;
                ScarAdLoader.load(this.context, this.config.adUnitId, adRequest, interstitialAdWrapper.callback);
                break;
            default:
                ScarRewardedAdWrapper rewardedAdWrapper = (ScarRewardedAdWrapper) this.listener;
                // The rewarded path hands the load to Cb with the listener's loadCallback instead
                // of going through ScarAdLoader.
                Cb.OooO00o(this.context, this.config.adUnitId, adRequest, rewardedAdWrapper.loadCallback);
                break;
        }

    }

    /**
     * If adHandler is null, show reports an error through handler instead of throwing.
     */
    @Override
    public final void onActivityReady(Activity activity) {
        // Mirrors loadAd: each branch casts adHandler to the type its own loader works with, and
        // the rewarded show also passes the listener's tunnel object.
        switch (this.adFormat) {
            case 0:
                if (this.adHandler != null) {
                    ((ScarAdLoader) this.adHandler).show(activity);
                } else {
                    uff82uffb7uff80uffb6uff9auffc3uffc2uff93uffb0 interstitialError = uff82uffb7uff80uffb6uff9auffc3uffc2uff93uffb0.OooO00o(this.config);
                    this.handler.handleError(interstitialError);
                }
                break;
            default:
                if (this.adHandler != null) {
                    ((Cb) this.adHandler).OooO0O0(activity, ((ScarRewardedAdWrapper) this.listener).tunnel);
                } else {
                    uff82uffb7uff80uffb6uff9auffc3uffc2uff93uffb0 rewardedError = uff82uffb7uff80uffb6uff9auffc3uffc2uff93uffb0.OooO00o(this.config);
                    this.handler.handleError(rewardedError);
                }
                break;
        }

    }
}
