/*
 * Provides one shared empty sequence whose take and iterator yield nothing.
 */
package app.util.collect;

import java.util.Collections;
import java.util.Iterator;

public final class EmptyList implements ElementIterable, SizedSeq {
    public static final EmptyList INSTANCE = new EmptyList();

    @Override
    public ElementIterable take(int n) {
        // Any n, even a negative one, returns the same singleton, since an empty sequence stays
        // empty.
        return INSTANCE;
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }
}
