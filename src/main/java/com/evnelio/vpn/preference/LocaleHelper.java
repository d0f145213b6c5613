/*
 * Returns a context whose configuration uses the "language" preference as a BCP 47 tag, and also
 * makes that locale the JVM default. With no preference set, it returns the given context
 * unchanged.
 */
package com.evnelio.vpn.preference;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Applies the language chosen in the settings ("language"; empty keeps the system's) to a context.
 */
public final class LocaleHelper {
    public static Context setLocale(Context context) {
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString("language", "");
        if (language == null || language.isEmpty()) {
            return context;
        }
        Locale locale = Locale.forLanguageTag(language);
        Locale.setDefault(locale);
        // Works on a copy, so the configuration of the original context is left as it was.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }
}
