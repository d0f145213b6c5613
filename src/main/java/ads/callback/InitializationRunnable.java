/*
 * Wraps a failed Unity Ads initialization in a Runnable, so the listener's failure callback runs
 * later on whatever thread executes it. The kind code picks the error category, and the message
 * carries the text of the caught throwable.
 */
package ads.callback;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class InitializationRunnable implements Runnable {
   public final IUnityAdsInitializationListener listener;
   public final Throwable error;
   public final int kind;

   public InitializationRunnable(IUnityAdsInitializationListener listener, Throwable error, int kind) {
      this.kind = kind;
      this.listener = listener;
      this.error = error;
   }

   @Override
   public final void run() {
      // Only kind 0 maps to INTERNAL_ERROR, and every other value, negatives included, falls to
      // INVALID_ARGUMENT. Both branches call getMessage, so error must be non-null.
      switch (kind) {
         case 0:
            // The SDK threw while initializing: reported as an internal error.
            listener.onInitializationFailed(UnityAds.UnityAdsInitializationError.INTERNAL_ERROR,
                  "Unity Ads failed to initialize: " + error.getMessage());
            break;
         default:
            listener.onInitializationFailed(UnityAds.UnityAdsInitializationError.INVALID_ARGUMENT,
                  "Unity Ads initialize arguments rejected: " + error.getMessage());
      }
   }
}
