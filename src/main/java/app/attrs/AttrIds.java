package app.attrs;

/**
 * Attribute resource ids, in the order expected by the matching styleable lookup.
 */
public abstract class AttrIds {

    /**
     * Entries stay in ascending order; inserting one shifts the index of every later attribute.
     */
    public static final int[] ATTR_IDS = new int[] {
            16842948,
            16842993,
            2130968832,
            2130968833,
            2130968834,
            2130968835,
            2130968836,
            2130968913,
            2130969079,
            2130969113,
            2130969124
    };
}
