package app.prefs;

import java.util.Iterator;

// iterates over the keys of the wrapped bundle
public final class AdListenerBase implements Iterator {
    public final Iterator keyIterator;

    // given an AdListener (a thin wrapper around a Bundle), create an Iterator over its keys
    public AdListenerBase(AdListener adListener) {
        this.keyIterator = adListener.bundle.keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.keyIterator.hasNext();
    }

    @Override
    public final Object next() {
        // Bundle keys are always Strings, so this cast cannot fail.
        return (String) this.keyIterator.next();
    }

    @Override
    public final void remove() {
        // Iteration is read-only; callers cannot drop keys from the bundle through this iterator.
        throw new UnsupportedOperationException("Remove not supported");
    }
}
