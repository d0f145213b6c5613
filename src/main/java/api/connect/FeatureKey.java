/*
 * Composite key that pairs a ConnectionKey with a NamedVersion feature. Equality and hashCode both
 * use exactly these two fields. toString passes each field with the labels "key" and "feature" to
 * an Rm built for this object.
 */
package api.connect;

import com.google.android.gms.internal.ads.Rm;

import java.util.Arrays;

import app.util.NamedVersion;
import util.Preconditions;

/**
 * Pairs a connection key with a feature.
 */
public final class FeatureKey {

    public final ConnectionKey key;
    public final NamedVersion feature;

    public FeatureKey(ConnectionKey key, NamedVersion feature) {
        this.key = key;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object o) {
        // The instanceof test alone already returns false for null. The class is final, so no
        // subclass can break symmetry.
        if (o == null || !(o instanceof FeatureKey)) {
            return false;
        }

        FeatureKey other = (FeatureKey) o;
        return Preconditions.equal(key, other.key)
                && Preconditions.equal(feature, other.feature);
    }

    @Override
    public final int hashCode() {
        // The hash is recomputed on every call from the same two fields that equals compares.
        return Arrays.hashCode(new Object[]{key, feature});
    }

    @Override
    public final String toString() {
        Rm vt = new Rm(this);
        vt.OooO0OO(key, "key");
        vt.OooO0OO(feature, "feature");
        return vt.toString();
    }
}
