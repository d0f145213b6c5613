/*
 * Layout parameters for pager children that add width factor, decor flag, gravity and
 * needs-measure fields. Both constructors defer to ViewGroup.LayoutParams, one with explicit sizes
 * and one with XML attributes.
 */
package app.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class PagerLayoutParams extends ViewGroup.LayoutParams {

    public PagerLayoutParams(int width, int height) {
        super(width, height);
    }

    public PagerLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public float widthFactor;
    public boolean isDecor;
    public int gravity;
    public boolean needsMeasure;
}
