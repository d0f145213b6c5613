/*
 * Thin wrapper that forwards hasNext and next to the entry iterator it is given; ObserverMap
 * builds one over its entrySet, keeping insertion order.
 */
package app.collection;

import java.util.Iterator;
import java.util.Map;

/**
 * remove is not overridden, so Iterator's default throws UnsupportedOperationException.
 */
public class ObserverIterator implements Iterator<Map.Entry<Object, Object>> {
    private final Iterator<Map.Entry<Object, Object>> entries;

    public ObserverIterator(Iterator<Map.Entry<Object, Object>> entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Map.Entry<Object, Object> next() {
        return entries.next();
    }
}
