// Stand-in for play-services-ads' InterstitialAd: with no ad server, an ad loads from the bid markup
// Unity puts in the request (SCAR) and fails with no fill without one; the user's tap and close are
// click() and dismiss().
package adloader;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.base.AdResponse;
import ads.base.BaseCallback;
import ads.response.AdErrorJson;
import ads.response.AdEventCallback;

public class ScarAdLoader {
    public AdEventCallback OooOOO;
    protected boolean shown;

    public static void load(Context context, String adUnitId, ads.response.AdResponse request, BaseCallback callback) {
        deliver(new ScarAdLoader(), request, callback);
    }

    /** Answers on the main thread, as the SDK does. */
    protected static void deliver(Object ad, ads.response.AdResponse request, BaseCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (request.adString == null || request.adString.isEmpty()) {
                callback.onAdFailed(new AdErrorJson(3, "No ad config.", "com.google.android.gms.ads", null, null));
            } else {
                callback.onAdEvent(ad);
            }
        });
    }

    public void setEventListener(AdEventCallback callback) {
        OooOOO = callback;
    }

    public void show(Activity activity) {
        if (shown) {
            if (OooOOO != null) {
                OooOOO.onAdFailedToShowFullScreenContent(new AdResponse(1, "The ad has already been shown.", "com.google.android.gms.ads", null));
            }
            return;
        }
        shown = true;
        if (OooOOO != null) {
            OooOOO.onAdShowedFullScreenContent();
            OooOOO.onAdImpression();
        }
    }

    public void click() {
        if (OooOOO != null) {
            OooOOO.onAdClicked();
        }
    }

    public void dismiss() {
        if (OooOOO != null) {
            OooOOO.onAdDismissedFullScreenContent();
        }
    }
}
