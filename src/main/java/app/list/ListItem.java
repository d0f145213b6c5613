/*
 * Empty marker interface implemented by ControlItem, DimensionItem and SpacerItem here.
 */
package app.list;

public interface ListItem {
}
