/*
 * Counts down from the list's count on each next, so hasNext turns false once that many elements
 * were handed out or the source runs dry; a count of 2 over five elements yields two.
 */
package com.google.android.gms.internal.ads;

import app.util.collect.CountedList;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Iterator of a CountedList: the first count elements of its source.
public final class TB implements Iterator {
    public int left;
    public final Iterator iterator;

    public TB(CountedList list) {
        this.left = list.count;
        this.iterator = list.source.iterator();
    }

    @Override
    public boolean hasNext() {
        return left > 0 && iterator.hasNext();
    }

    @Override
    public Object next() {
        if (left == 0) {
            throw new NoSuchElementException();
        }
        left--;
        return iterator.next();
    }
}
