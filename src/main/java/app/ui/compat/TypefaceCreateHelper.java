/*
 * Wraps Typeface.create(family, weight, italic); the first argument is the base typeface and the
 * int is the weight, despite the parameter names.
 */
package app.ui.compat;

import android.graphics.Typeface;

public abstract class TypefaceCreateHelper {
    public static Typeface createTypeface(Typeface weight, int style, boolean italic) {
        return Typeface.create(weight, style, italic);
    }
}
