// Stand-in for play-services-ads' OnUserEarnedRewardListener: told when a rewarded ad grants its reward.
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward();
}
