package app.prefs;

import android.content.Context;

import appset.internal.FlagValueProvider;
import config.Settings;

/**
 * Go by return types, not getter names: getExecutor yields an AppLogger and getScheduler a
 * FlagValueProvider.
 */
public interface AppServices {
    Context getContext();
    Settings getSettings();
    AppLogger getExecutor();
    AdRendererCallback getLogger();
    FlagValueProvider getScheduler();
}
