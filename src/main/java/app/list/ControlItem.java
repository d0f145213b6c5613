package app.list;

import app.control.ControlModel;

public final class ControlItem implements ListItem {

    public final ControlModel model;

    /**
     * The only mutable field; it starts false until set elsewhere.
     */
    public boolean selected;

    public ControlItem(ControlModel model) {
        this.model = model;
    }
}
