// Stand-in for Unity Ads' SCAR bidding manager: keeps what the signal callbacks hand it.
package com.unity3d.services.ads.gmascar.managers;

import com.unity3d.services.ads.gmascar.models.BiddingSignals;

public class BiddingBaseManager {
    public BiddingSignals signals;
    public String error;

    public static void signalsReady(BiddingBaseManager manager, BiddingSignals signals) {
        manager.signals = signals;
    }

    public static void signalsFailed(BiddingBaseManager manager, String error) {
        manager.error = error;
    }
}
