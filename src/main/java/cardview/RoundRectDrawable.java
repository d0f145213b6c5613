package cardview;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Rounded-rectangle background of a card. */
public abstract class RoundRectDrawable extends Drawable {
    public float radius;
    public float shadowSize;
    public boolean compatPadding;
    public boolean cornerOverlap;

    /** Recomputes the drawn shape; null means the current bounds. */
    public abstract void updatePaint(Rect bounds);
}
