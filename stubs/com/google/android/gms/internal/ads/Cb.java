// Stand-in for play-services-ads' RewardedAd: loads like the interstitial stand-in; with no video to
// play, the reward is granted as soon as the ad shows.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

import adloader.ScarAdLoader;
import ads.base.BaseCallback;
import ads.response.AdResponse;

public class Cb extends ScarAdLoader {
    /** Holder of the ad's full-screen callback (OooOOO): the ad itself here. */
    public final Cb OooO0OO = this;

    public static void OooO00o(Context context, String adUnitId, AdResponse request, BaseCallback callback) {
        deliver(new Cb(), request, callback);
    }

    public void OooO0O0(Activity activity, OnUserEarnedRewardListener listener) {
        boolean fresh = !shown;
        show(activity);
        if (fresh) {
            listener.onUserEarnedReward();
        }
    }
}
