/*
 * Receives the result of Unity Ads initialization. Both the success and the failure callbacks are
 * empty, so neither outcome has any effect.
 */
package com.evnelio.vpn;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdsInitListener implements IUnityAdsInitializationListener {
    @Override
    public final void onInitializationComplete() {
    }

    @Override
    public final void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String errorMessage) {
    }
}
