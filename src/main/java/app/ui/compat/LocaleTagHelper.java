/*
 * Static wrapper that parses a BCP 47 language tag into a Locale.
 */
package app.ui.compat;

import java.util.Locale;

public abstract class LocaleTagHelper {
    public static Locale forLanguageTag(String tag) {
        return Locale.forLanguageTag(tag);
    }
}
