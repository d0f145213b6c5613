// Stand-in for the Unity Ads SDK's SCAR rewarded event handler: logs each event (see ScarAdHandler).
package com.unity3d.services.ads.gmascar.handlers;

public class ScarRewardedAdHandler extends ScarAdHandler {
    public ScarRewardedAdHandler() {
        super("rewarded");
    }

    public void onAdFailedToShow(int code, String message) {
        event("failed to show: " + code + " " + message);
    }

    public void onUserEarnedReward() {
        event("rewarded");
    }
}
