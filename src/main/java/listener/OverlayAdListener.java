package listener;

import android.graphics.drawable.Drawable;
import android.view.View;

/** A card's delegate: its background drawable and view, and where padding goes. */
public abstract class OverlayAdListener {
    public Drawable background;
    public View cardView;

    public abstract void setPadding(int left, int top, int right, int bottom);
}
