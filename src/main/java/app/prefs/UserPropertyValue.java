/*
 * Immutable holder of one stored user property: app id, origin, name, timestamp and value, all set
 * once.
 */
package app.prefs;

// A user property as stored for one app.
public final class UserPropertyValue {
    public final String appId;
    public final String origin;
    public final String name;
    public final long timestamp;
    /**
     * The value is typed Object, so readers cast it to the type they expect.
     */
    public final Object value;

    public UserPropertyValue(String appId, String origin, String name, long timestamp, Object value) {
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
    }
}
