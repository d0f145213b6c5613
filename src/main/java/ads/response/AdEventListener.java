package ads.response;

/** Events of a banner ad (GMA AdListener); each is a no-op until overridden. */
public abstract class AdEventListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(AdErrorJson error) {
    }

    public void onAdImpression() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    /** The ad was dismissed (AdListenerForwarder.notifyAdDismissed). */
    public void onAdDismissed() {
    }
}
