package app.collections;

import java.util.Iterator;

/**
 * Walks the weak references of the live theme delegates.
 */
public final class RefIterator implements Iterator {
    public final Iterator iterator;

    public RefIterator(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final Object next() {
        return iterator.next();
    }
}
