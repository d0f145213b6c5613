/*
 * Creates a new SignalCacheListener on every call by asking three suppliers for the ad source, the
 * cache store and the key, in that order. It casts each value to the type the listener's
 * constructor expects.
 */
package ads.signals;

import com.google.android.gms.internal.ads.Lj;
import com.google.android.gms.internal.ads.YB;
import com.google.android.gms.internal.ads.ZB;

public final class SignalCacheListenerFactory implements ZB {
   public final YB cacheSupplier;
   public final YB keySupplier;
   public final YB sourceSupplier;

   /**
    * The parameter order is source, cache, key, which matches the listener's constructor rather
    * than the field order.
    */
   public SignalCacheListenerFactory(YB sourceSupplier, YB cacheSupplier, YB keySupplier) {
      this.sourceSupplier = sourceSupplier;
      this.cacheSupplier = cacheSupplier;
      this.keySupplier = keySupplier;
   }

   @Override
   public final Object OooO0oO() {
      // The suppliers are queried afresh on each call, so listeners never share a built instance
      // through this factory.
      Object value = this.sourceSupplier.OooO0oO();
      Lj source = (Lj)value;
      value = this.cacheSupplier.OooO0oO();
      CacheStore cache = (CacheStore)value;
      value = this.keySupplier.OooO0oO();
      String key = (String)value;
      return new SignalCacheListener(source, cache, key);
   }
}
