/*
 * Defers a Unity Ads load failure for one placement into a Runnable, so the load listener's
 * failure callback fires when the runnable is executed. Kind 0 reports an internal error, and any
 * other kind reports rejected arguments.
 */
package ads.callback;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class LoadRunnable implements Runnable {
   public final Throwable error;
   public final String placementId;
   public final IUnityAdsLoadListener listener;
   public final int kind;

   public LoadRunnable(IUnityAdsLoadListener listener, String placementId, Throwable error, int kind) {
      this.kind = kind;
      this.listener = listener;
      this.placementId = placementId;
      this.error = error;
   }

   @Override
   public final void run() {
      // Both branches dereference error, so it must be non-null. The placementId is passed to the
      // listener unchanged.
      switch (kind) {
         case 0:
            listener.onUnityAdsFailedToLoad(placementId, UnityAds.UnityAdsLoadError.INTERNAL_ERROR,
                  "Unity Ads failed to load: " + error.getMessage());
            break;
         default:
            listener.onUnityAdsFailedToLoad(placementId, UnityAds.UnityAdsLoadError.INVALID_ARGUMENT,
                  "Unity Ads load arguments rejected: " + error.getMessage());
      }

   }
}
