/*
 * Pairs a label with a list of items. The list reference is stored as passed, not copied.
 */
package core.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NamedList {
    public static final int NONE = 0;
    public final String label;
    public final List items;

    static {
        Collections.unmodifiableList(new ArrayList());
    }

    public NamedList(String labelArg, List itemsArg) {
        label = labelArg;
        items = itemsArg;
    }
}
