/*
 * View holder subclass that only passes its view to BaseViewHolder.
 */
package app.list;

import android.view.View;

public final class HeaderViewHolder extends BaseViewHolder {
    public HeaderViewHolder(View view) {
        super(view);
    }
}
