/*
 * Receives signal results and, while the flag is on, writes each non-null result's signal into the
 * cache store under the fixed key, paired with the current time in milliseconds. After each write
 * it persists the store and publishes to the ad source. Message callbacks do nothing.
 */
package ads.signals;

import android.util.Pair;

import app.ads.client.CustomTabsConfig;
import com.google.android.gms.internal.ads.Lj;
import com.google.android.gms.internal.ads.d6;
import com.google.android.gms.internal.ads.g6;
import com.google.android.gms.internal.ads.zh;

public final class SignalCacheListener implements zh {
   public final Lj adSource;
   public final CacheStore cache;
   public final String key;

   public SignalCacheListener(Lj adSource, CacheStore cache, String key) {
      this.adSource = adSource;
      this.cache = cache;
      this.key = key;
   }

   @Override
   public final void OooO0O0(String message) {
   }

   @Override
   public final void OooO0OO(SignalResult result) {
      // A null result leaves the cache untouched.
      if (result != null) {
         d6 flag = g6.o0O000;
         // Only cache the signal while the flag is enabled.
         if ((Boolean)CustomTabsConfig.instance.flags.getValue(flag)) {
            CacheStore store = this.cache;
            String cacheKey = this.key;
            Lj source = this.adSource;
            String signal = result.signal;
            // Holding the store's lock keeps the put, persist and publish together, so no other
            // code locking the same store can run between them.
            synchronized(store) {
               Long time = System.currentTimeMillis();
               Pair entry = new Pair(time, signal);
               store.entries.put(cacheKey, entry);
               store.persist();
               store.publish(source);
            }
         }
      }

   }
}
