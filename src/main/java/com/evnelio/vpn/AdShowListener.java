/*
 * Reacts to the end of an interstitial ad show by loading the "Interstitial_Android" placement
 * again, whether the show failed or completed, so another ad is ready for the next show. Start and
 * click events are ignored.
 */
package com.evnelio.vpn;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class AdShowListener implements IUnityAdsShowListener {
	public final EvnelioActivity activity;

	public AdShowListener(EvnelioActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onUnityAdsShowStart(String placementId) {
	}

	@Override
	public final void onUnityAdsShowClick(String placementId) {
	}

	@Override
	public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
		String[] tabTitles = EvnelioActivity.tabTitles;
		activity.getClass();
		// The load result goes to EmptyAdLoadListener, so a failed reload is not reported
		// anywhere.
		UnityAds.load("Interstitial_Android", new EmptyAdLoadListener());
	}

	@Override
	public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
		String[] tabTitles = EvnelioActivity.tabTitles;
		activity.getClass();
		UnityAds.load("Interstitial_Android", new EmptyAdLoadListener());
	}
}
