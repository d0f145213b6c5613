package app.prefs;

// One measurement setting: its remote-config key and the value used when none is stored.
public final class Flag {
    public final String key;
    public final Object defaultValue;

    public Flag(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    // A system property of the same key may point a run elsewhere, e.g. at a loopback server.
    public final Object get(Object value) {
        if (value != null) {
            return value;
        }
        String override = this.defaultValue instanceof String ? System.getProperty(this.key) : null;
        return override != null ? override : this.defaultValue;
    }
}
