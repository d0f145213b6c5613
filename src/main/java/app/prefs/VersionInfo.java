package app.prefs;

// Version of the on-disk measurement storage that this code writes.
public final class VersionInfo extends RewardItemParcel {
    public static final int STORAGE_VERSION = 1;
    public final int version = STORAGE_VERSION;

    public VersionInfo(AppContext2 state) {
        super(state);
    }

    @Override
    public final boolean doInitialize() {
        return false;
    }
}
