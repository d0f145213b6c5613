package app.collection;

import java.util.LinkedHashMap;

/** Observers by key, walked in insertion order; callers lock on the map. */
public class ObserverMap extends LinkedHashMap<Object, Object> {
    public ObserverIterator iterator() {
        return new ObserverIterator(entrySet().iterator());
    }
}
