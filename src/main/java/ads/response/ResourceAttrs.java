/*
 * Holds a public static array of three integer ids and nothing else.
 */
package ads.response;

public abstract class ResourceAttrs {
    public static final int[] styleableIds = {2130968614,
            2130968615,
            2130968616};
}
