package app.util.collect;

import java.util.Iterator;

import app.util.sequence.EmptyIterator;

public final class EmptyList implements ElementIterable, SizedSeq {
    public static final EmptyList INSTANCE = new EmptyList();

    @Override
    public ElementIterable take(int n) {
        // Taking any number from an empty list is still empty, so the shared instance is returned.
        return INSTANCE;
    }

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
