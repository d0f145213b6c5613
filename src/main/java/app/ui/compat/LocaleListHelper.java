/*
 * Static wrappers that parse a comma-separated string of language tags into a LocaleList and apply
 * that list as a TextView's text locales.
 */
package app.ui.compat;

import android.os.LocaleList;
import android.widget.TextView;

public abstract class LocaleListHelper {
    public static LocaleList fromLanguageTags(String locale) {
        return LocaleList.forLanguageTags(locale);
    }

    public static void setTextLocales(TextView view, LocaleList locale) {
        view.setTextLocales(locale);
    }
}
