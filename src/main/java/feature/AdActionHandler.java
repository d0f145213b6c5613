package feature;

/** Told when a menu closes and asked whether to open a submenu (a menu presenter callback). */
public interface AdActionHandler {
    void onStateChanged(Feature feature, boolean closing);

    boolean isFeatureEnabled(Feature feature);
}
