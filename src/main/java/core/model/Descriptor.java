/*
 * Value object with final fields grouping a TimeSpan key, an entry list, a SpanHolder and a label.
 * The constructor stores each argument as given, so the caller's list is shared, not copied.
 */
package core.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Descriptor {
    public static final int NONE = 0;
    public final TimeSpan key;
    public final List entries;
    public final SpanHolder holder;
    public final String label;

    static {
        Collections.unmodifiableList(new ArrayList());
    }

    public Descriptor(TimeSpan keyArg, List entriesArg, SpanHolder holderArg, String labelArg) {
        key = keyArg;
        entries = entriesArg;
        holder = holderArg;
        label = labelArg;
    }
}
