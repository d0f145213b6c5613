/*
 * View holder subclass that only passes its view to BaseViewHolder.
 */
package app.list;

import android.view.View;

public final class ChipViewHolder extends BaseViewHolder {
    public ChipViewHolder(View view) {
        super(view);
    }
}
