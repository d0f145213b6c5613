/*
 * Holds one shared static table of five integer resource identifiers.
 */
package app.resources;

public abstract class AttributeIds {
    public static final int[] attributeIds = {0x7f040119, 0x7f0401d9, 0x7f0401da, 0x7f0401fb, 0x7f04028b};
}
