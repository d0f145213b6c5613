package app.tasks;

import app.settings.ServerProfile;

/** The V2Ray profile last parsed by V2rayLauncher.startV2ray; null after a failed parse. */
public final class ConfigStore {
    public static ServerProfile config;
}
