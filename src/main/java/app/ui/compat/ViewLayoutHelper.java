/*
 * Static wrapper that reports whether a view is in the middle of a layout pass.
 */
package app.ui.compat;

import android.view.View;

public abstract class ViewLayoutHelper {
    public static boolean isInLayout(View view) {
        return view.isInLayout();
    }
}
