package app.holder;

/**
 * Parcelled mode values of app.util.ParcelSpec.
 */
public final class ParcelMode {

    private ParcelMode() {
    }

    // Maps a parcelled mode to its 1-based constant; unknown values map to the first.
    public static int decodeMode(int value) {
        return value >= 0 ? value + 1 : 1;
    }
}
