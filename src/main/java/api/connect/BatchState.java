/*
 * Mutable record of a tag, an array of NamedVersion items, a position index and a flag about those
 * items.
 */
package api.connect;

import app.util.NamedVersion;

public final class BatchState {
    public Object tag;
    public NamedVersion[] items;
    public boolean hasItems;
    public int index;

    public BatchState(BatchState tag, NamedVersion[] items, boolean didItems,
                      int index) {
        this.tag = tag;
        this.items = items;
        // The flag is true only when items is non-null and didItems is true, so null items with
        // didItems true gives false.
        hasItems = items != null && didItems;
        this.index = index;
    }

    public BatchState() {
    }
}
