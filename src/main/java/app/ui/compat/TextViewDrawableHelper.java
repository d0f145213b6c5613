/*
 * Static pass-throughs for a TextView's relative compound drawables and its text locale.
 */
package app.ui.compat;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import java.util.Locale;

public abstract class TextViewDrawableHelper {
    public static Drawable[] getDrawablesRelative(TextView layout) {
        return layout.getCompoundDrawablesRelative();
    }

    public static void setTextLocale(TextView view, Locale locale) {
        view.setTextLocale(locale);
    }

    /**
     * The arguments map to start, top, end and bottom in that order, despite the parameter names.
     * Each drawable is sized to its intrinsic bounds.
     */
    public static void setDrawablesRelative(TextView layout, Drawable leftDrawable, Drawable topDrawable, Drawable endDrawable, Drawable bottom) {
        layout.setCompoundDrawablesRelativeWithIntrinsicBounds(leftDrawable, topDrawable, endDrawable, bottom);
    }
}
