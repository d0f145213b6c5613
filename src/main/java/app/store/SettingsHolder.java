package app.store;

/**
 * The process-wide settings holder that EvnelioApp touches at start so it exists early.
 */
public final class SettingsHolder {
    public static final SettingsHolder INSTANCE = new SettingsHolder();
}
