/*
 * Mutable per-page record of view, position, scrolling flag, width factor and offset.
 */
package app.pager;

import android.view.View;

public final class ItemInfo {
    public View view;
    public int position;
    public boolean scrolling;
    public float widthFactor;
    public float offset;
}
