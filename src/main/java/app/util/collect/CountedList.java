/*
 * Pairs an ElementIterable with a non-negative count, supporting take and iteration through TB.
 */
package app.util.collect;

import com.google.android.gms.internal.ads.TB;

import java.util.Iterator;


public final class CountedList implements ElementIterable, SizedSeq {

    public final ElementIterable source;

    public final int count;

    public CountedList(final ElementIterable source, final int count) {
        this.source = source;
        this.count = count;
        // A negative count throws here, so no instance ever holds one.
        if (count < 0) {
            throw new IllegalArgumentException(
                    ("count must be non-negative, but was " + count + '.').toString());
        }
    }

    @Override
    public ElementIterable take(final int n) {
        // Taking at least count elements returns this unchanged. With count 5, take(7) gives this,
        // and take(3) gives a new list of 3 over the same source.
        return (n >= count) ? this : new CountedList(source, n);
    }

    @Override
    public Iterator iterator() {
        return new TB(this);
    }
}
