// Stand-in for the Unity Ads SDK (com.unity3d.ads.UnityAds, 4.x API): no network, callbacks posted
// on the main looper as the real SDK posts them; a show puts up a plain placeholder. Loads succeed and
// shows complete unless a test sets loadError / showError.
package com.unity3d.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {
    public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT, AD_BLOCKER_DETECTED }

    public enum UnityAdsLoadError { INITIALIZE_FAILED, INTERNAL_ERROR, INVALID_ARGUMENT, NO_FILL, TIMEOUT }

    public enum UnityAdsShowError {
        NOT_INITIALIZED, NOT_READY, VIDEO_PLAYER_ERROR, INVALID_ARGUMENT, NO_CONNECTION,
        ALREADY_SHOWING, INTERNAL_ERROR, TIMEOUT
    }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    /** Test hooks: when set, every load (show) fails with this error. */
    public static volatile UnityAdsLoadError loadError;
    public static volatile UnityAdsShowError showError;

    private static volatile boolean initialized;

    private UnityAds() {
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Context context, String gameId, boolean testMode,
            IUnityAdsInitializationListener listener) {
        post(() -> {
            initialized = true;
            if (listener != null) {
                listener.onInitializationComplete();
            }
        });
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        UnityAdsLoadError error = loadError;
        post(() -> {
            if (listener == null) {
                return;
            }
            if (error != null) {
                listener.onUnityAdsFailedToLoad(placementId, error, "Load failed: " + error);
            } else {
                listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        UnityAdsShowError error = showError;
        post(() -> {
            if (listener == null) {
                return;
            }
            if (error != null) {
                listener.onUnityAdsShowFailure(placementId, error, "Show failed: " + error);
                return;
            }
            // The ad is a plain full-screen placeholder, closed when the ad completes.
            Dialog ad = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            ad.setTitle(placementId);
            ad.show();
            listener.onUnityAdsShowStart(placementId);
            ad.dismiss();
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }
}
