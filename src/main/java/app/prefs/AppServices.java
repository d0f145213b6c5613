package app.prefs;

import android.content.Context;

import appset.internal.FlagValueProvider;
import config.Settings;

/**
 * Go by return types, not getter names: getExecutor yields an ServiceLogger and getScheduler a
 * FlagValueProvider.
 */
public interface AppServices {
    Context getContext();
    Settings getSettings();
    ServiceLogger getExecutor();
    AppConfigRef getLogger();
    FlagValueProvider getScheduler();
}
