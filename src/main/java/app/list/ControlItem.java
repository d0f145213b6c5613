/*
 * List item pairing a menu item model with a mutable selected flag.
 */
package app.list;

import androidx.appcompat.view.menu.MenuItemImpl;

public final class ControlItem implements ListItem {

    public final MenuItemImpl model;

    public boolean selected;

    public ControlItem(MenuItemImpl model) {
        this.model = model;
    }
}
