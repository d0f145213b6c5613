/*
 * Accepts Unity Ads load callbacks and does nothing with either outcome, for loads whose result
 * the caller does not need.
 */
package com.evnelio.vpn;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class EmptyAdLoadListener implements IUnityAdsLoadListener {
	@Override
	public final void onUnityAdsAdLoaded(String placementId) {
	}

	@Override
	public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
	}
}
