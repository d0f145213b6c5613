package update;

import inject.UpdateComponent;

/** Play Core's AppUpdateManagerFactory: the one component of the process, built on first use. */
public final class UpdateManagerFactory {
    public static UpdateComponent component;
}
