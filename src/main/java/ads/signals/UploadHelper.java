/*
 * Keeps string keys mapped to string pairs in insertion order, capped by a shared CacheStore's
 * maxSize; each entry pushed out by the cap has its key and second value appended to the store's
 * evicted list.
 */
package ads.signals;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings("serial")
public final class UploadHelper extends LinkedHashMap<String, Pair<String, String>> {
    public UploadHelper(CacheStore cacheStore) {
        this.cacheStore = cacheStore;
    }

    public final CacheStore cacheStore;

    // Records each entry pushed out by the size limit before it is dropped.
    @Override
    public final boolean removeEldestEntry(Map.Entry<String, Pair<String, String>> eldest) {
        // Locking the store keeps the maxSize check and the append to evicted together against
        // other code that also locks the store.
        synchronized (cacheStore) {
            var size = size();
            var max = cacheStore.maxSize;
            if (size > max) {
                cacheStore.evicted.add(new Pair<>(eldest.getKey(), eldest.getValue().second));
                return size() > cacheStore.maxSize;
            } else return false;
        }
    }

}
