// Stand-in for Unity Ads' show operation: records the start and the completion it is told of.
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.UnityAds;

public class ShowOperationState {
    public String placementId;
    public UnityAds.UnityAdsShowCompletionState completion;

    public static void onStart(ShowOperationState state, String placementId) {
        state.placementId = placementId;
    }

    public static void onComplete(ShowOperationState state, UnityAds.UnityAdsShowCompletionState completion) {
        state.completion = completion;
    }
}
