package app.tasks;

import android.util.LongSparseArray;

/**
 * Helper for clearing a {@link LongSparseArray}.
 */
public abstract class LongSparseArrayUtils {
    /**
     * Removes every mapping, and the array itself stays usable.
     */
    public static void clear(LongSparseArray longSparseArray) {
        longSparseArray.clear();
    }
}
