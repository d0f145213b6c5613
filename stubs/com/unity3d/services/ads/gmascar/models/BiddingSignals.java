// Stand-in for Unity Ads' SCAR bidding signals (the SDK is not served).
package com.unity3d.services.ads.gmascar.models;

public class BiddingSignals {
}
