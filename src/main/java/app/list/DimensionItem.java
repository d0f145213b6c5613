/*
 * Immutable list item holding a width and height pair of ints.
 */
package app.list;

public final class DimensionItem implements ListItem {

    public final int width;
    public final int height;

    public DimensionItem(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
