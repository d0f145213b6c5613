package app.prefs;

/** Switch tables of the audience filters: a string match or number comparison type's ordinal to its case. */
public abstract class FilterSwitchMaps {
    public static final int[] stringMatchTypes = {0, 1, 2, 3, 4, 5, 6};
    public static final int[] numberComparisonTypes = {0, 1, 2, 3, 4};
}
