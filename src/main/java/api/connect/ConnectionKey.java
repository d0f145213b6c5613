/*
 * Immutable key built from an instance, a HolderProvider and a name, suitable for hash-based
 * lookup. The hash is taken once in the constructor with Arrays.hashCode over the three values.
 * Equality compares the same three fields pairwise with Preconditions.equal, so equal keys share a
 * hash.
 */
package api.connect;

import com.google.android.gms.internal.ads.sm;

import java.util.Arrays;

import core.api.HolderProvider;
import util.Preconditions;

/**
 * Identifies a connection by instance, provider and name; the hash is computed once.
 */
public final class ConnectionKey {

    public final sm instance;
    public final HolderProvider connection;
    public final String name;
    public final int hash;

    public ConnectionKey(sm instance,
                         final HolderProvider provider, final String name) {
        this.instance = instance;
        connection = provider;
        this.name = name;
        // The fields are final, so this cached value matches equals unless a referenced object's
        // own hash changes later.
        hash = Arrays.hashCode(new Object[]{instance, provider, name});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // The class is final, so this check admits only exact ConnectionKey instances and equality
        // stays symmetric.
        if (!(obj instanceof ConnectionKey)) {
            return false;
        }
        ConnectionKey other = (ConnectionKey) obj;
        return Preconditions.equal(instance, other.instance)
                && Preconditions.equal(connection, other.connection)
                && Preconditions.equal(name, other.name);
    }

    @Override
    public final int hashCode() {
        return hash;
    }
}
