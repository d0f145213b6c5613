/*
 * Provides one shared options value in which every option is unset. As a result, any two instances
 * compare equal and share one hash code.
 */
package signin.options;

import java.util.Arrays;

import app.common.Preconditions;

import core.api.HolderProvider;

final public class DefaultOptions implements HolderProvider {
    public static final DefaultOptions INSTANCE = new DefaultOptions();

    @Override
    public final boolean equals(Object obj) {
        // The identity check returns early for the common case of comparing INSTANCE with itself.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultOptions)) {
            return false;
        }
        // Every option is unset, so the per-field comparisons all see nulls.
        return Preconditions.equal(null, null)
                && Preconditions.equal(null, null)
                && Preconditions.equal(null, null)
                && Preconditions.equal(null, null)
                && Preconditions.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // The hash is taken over a fixed array of defaults, so it is the same for every instance.
        // This matches equals, which accepts any DefaultOptions.
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }
}
