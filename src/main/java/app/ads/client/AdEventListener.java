package app.ads.client;

/** An ad's remote listener (IAdListener); notifyRewarded carries a load error. */
public interface AdEventListener {
    void notifyAdLoaded();

    void notifyAdClicked();

    void notifyAdDismissed();

    void notifyAdShown();

    void notifyAdImpression();

    void notifyAdOpened();

    void notifyAdClosed();

    void notifyRewarded(ResponseInfoParcel responseInfo);

    void notifyCode(int n);
}
