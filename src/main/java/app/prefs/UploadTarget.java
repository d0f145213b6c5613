package app.prefs;

// Where an upload goes; value is what the upload queue stores.
public enum UploadTarget {
    GOOGLE_ANALYTICS(0),
    SGTM(1),
    SGTM_CLIENT(2),
    GOOGLE_SIGNAL(3),
    GOOGLE_SIGNAL_PENDING(4);

    public final int value;

    UploadTarget(int value) {
        this.value = value;
    }
}
