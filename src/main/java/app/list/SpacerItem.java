/*
 * ListItem implementation with no fields or methods of its own.
 */
package app.list;

public final class SpacerItem implements ListItem {
}
