package app.prefs;

// A generated id and when it was made; the session id cache keeps one per app.
public final class TemporaryId {
    public final String value;
    public final long createdAt;

    public TemporaryId(AppContext controller, String value) {
        this.value = value;
        controller.getSettings().getClass();
        this.createdAt = System.currentTimeMillis();
    }
}
