package security;

import config.ConfigManager;

/** Key of the encrypted time file; the app's one CryptoUtils key, so the reader can decrypt it. */
public final class Templates {
    public static final String profileTemplate = ConfigManager.configKey;
}
