// Stand-in for the Unity Ads SDK's IScarAdapter: the loads Unity asks of its Google bidding adapter.
package com.unity3d.scar.adapter.common;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

import ads.listener2.AdRequestConfig;

public interface uff80uffa2uff97uffc2uffc2uffc2uff97uffc2uff9a {
    void OooO00o(Context context, AdRequestConfig meta, ScarRewardedAdHandler handler);

    void OooO0O0(Context context, AdRequestConfig meta, ScarInterstitialAdHandler handler);

    void OooO0OO(Context context, BannerView bannerView, AdRequestConfig meta, int width, int height, ScarBannerAdHandler handler);
}
