package app.prefs;

// Ordinals 2 and 3 are read as "denied" and "granted" by the consent bundles.
public enum ConsentStatus {
    UNINITIALIZED,
    POLICY,
    DENIED,
    GRANTED
}
