/*
 * Lazily builds one shared cached object and reuses it. getCache creates it on the first call from
 * the application context, and every later call returns the same instance.
 */
package app.holder;

import android.content.Context;

import androidx.emoji2.text.uff82uffa9uff97uffb0uffa3uffacuffa3uffcfuffc2uffc2;

public final class CacheProvider {

    public static final CacheProvider instance = new CacheProvider();
    public uff82uffa9uff97uffb0uffa3uffacuffa3uffcfuffc2uffc2 cache;

    public CacheProvider() {
        cache = null;
    }

    public static uff82uffa9uff97uffb0uffa3uffacuffa3uffcfuffc2uffc2 getCache(Context context) {
        CacheProvider provider = instance;
        // Locking the shared instance stops two concurrent first calls from each creating an
        // object.
        synchronized (provider) {
            if (provider.cache == null) {
                // Uses the given context itself when getApplicationContext returns null.
                Context appContext = context.getApplicationContext() != null
                        ? context.getApplicationContext()
                        : context;
                provider.cache = new uff82uffa9uff97uffb0uffa3uffacuffa3uffcfuffc2uffc2(appContext, false);
            }
            return provider.cache;
        }
    }
}
