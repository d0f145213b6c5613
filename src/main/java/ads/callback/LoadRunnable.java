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
      switch (kind) {
         case 0:
            UnityAds.OooO0O0(listener, placementId, error);
            break;
         default:
            UnityAds.OooO0OO(listener, placementId, error);
      }

   }
}
