// Stand-in for the Unity Ads SDK's GMAAdsError: an adapter error about one placement.
package com.unity3d.scar.adapter.common;

import ads.listener2.AdRequestConfig;

public class uff82uffb7uff80uffb6uff9auffc3uffc2uff93uffb0 {
    public final String placementId;
    public final String message;

    public uff82uffb7uff80uffb6uff9auffc3uffc2uff93uffb0(String placementId, String message) {
        this.placementId = placementId;
        this.message = message;
    }

    /** Show asked for an ad that has not loaded. */
    public static uff82uffb7uff80uffb6uff9auffc3uffc2uff93uffb0 OooO00o(AdRequestConfig meta) {
        return new uff82uffb7uff80uffb6uff9auffc3uffc2uff93uffb0(meta.placementId,
                "Cannot show ad that is not loaded for placement " + meta.placementId);
    }
}
