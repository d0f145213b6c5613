package ads.response;

import ads.base.AdResponse;

/** Events of a full-screen ad while it is shown (GMA FullScreenContentCallback). */
public abstract class AdEventCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdResponse error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
