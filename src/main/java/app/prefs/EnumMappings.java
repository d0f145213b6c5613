/*
 * Three lookup tables, filled once at class load, that map an index to a small case number; any
 * slot not assigned stays 0. Each array is sized from the length of the list returned by OooO. A
 * NoSuchFieldError from any single assignment is ignored, and the remaining slots are still
 * filled.
 */
package app.prefs;

public abstract class EnumMappings {
    /**
     * Index 2 maps to 1 and index 1 to 2.
     */
    public static final int[] stateMapping;
    /**
     * Indices 1 through 4 map to themselves and index 0 stays 0.
     */
    public static final int[] typeMapping;
    /**
     * Order differs from typeMapping: 0→1, 1→2, 4→3, 3→4, and index 2 stays 0.
     */
    public static final int[] levelMapping;

    static {
        stateMapping = new int[androidx.fragment.app.uffc2uff82uffc2uffa2uffc2uffa2uff80uffc2uff84uffc3.OooO(3).length];
        try {
            stateMapping[2] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            stateMapping[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        typeMapping = new int[androidx.fragment.app.uffc2uff82uffc2uffa2uffc2uffa2uff80uffc2uff84uffc3.OooO(5).length];
        try {
            typeMapping[1] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            typeMapping[2] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            typeMapping[3] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            typeMapping[4] = 4;
        } catch (NoSuchFieldError ignored) {}
        levelMapping = new int[androidx.fragment.app.uffc2uff82uffc2uffa2uffc2uffa2uff80uffc2uff84uffc3.OooO(5).length];
        try {
            levelMapping[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            levelMapping[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            levelMapping[4] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            levelMapping[3] = 4;
        } catch (NoSuchFieldError ignored) {}
    }
}
