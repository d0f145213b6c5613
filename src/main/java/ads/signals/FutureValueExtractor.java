/*
 * Unwraps a future: the input is cast to its holder type, and the future fetched through one of
 * its fields is returned as is.
 */
package ads.signals;

import com.google.android.gms.internal.ads.Bu;
import com.google.android.gms.internal.ads.ue;

import app.executor.ExecutableFuture;

public final class FutureValueExtractor implements Bu {
   @Override
   public final ExecutableFuture OooOOO(Object input) {
      ue holder = (ue)input;
      return (ExecutableFuture)holder.OoooO.OooO0oO();
   }
}
