package com.google.ads.mediation;

/** Base of the AdMob mediation adapter; it holds the interstitial it shows. */
public abstract class AbstractAdViewAdapter {
    public Object mInterstitialAd;
}
