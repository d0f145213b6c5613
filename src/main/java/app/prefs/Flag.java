package app.prefs;

// One measurement setting: its remote-config key and the value used when none is stored.
public final class Flag {
    public final String key;
    public final Object defaultValue;

    public Flag(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final Object get(Object value) {
        return value != null ? value : this.defaultValue;
    }
}
