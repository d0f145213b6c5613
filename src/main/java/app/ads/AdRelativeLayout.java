package app.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * A plain RelativeLayout.
 */
public final class AdRelativeLayout extends RelativeLayout {

    /**
     * Constructs a new AdRelativeLayout with the given context.
     *
     * @param context The current Context.
     */
    public AdRelativeLayout(Context context) {
        // Only the Context constructor exists, so create this in code, not XML.
        super(context);
    }
}
