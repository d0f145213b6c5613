/*
 * Holds one push message as a set of public final fields, all assigned by the single constructor
 * in its parameter order.
 */
package app.push;

public final class PushMessage {

    public final long timestamp;
    public final String appId;
    public final String token;
    public final MessageType messageType;
    public final String topic;
    public final String payload;
    public final int priority;
    public final int ttlSeconds;
    public final String collapseKey;
    public final String url;
    public final String iconUrl;

    /**
     * Stores each argument unchanged with no checks, so null strings or a null messageType pass
     * through, and callers must keep the adjacent String parameters and the priority and
     * ttlSeconds ints in order.
     */
    public PushMessage(long timestamp, String appId, String token,
                       MessageType messageType, String topic, String payload,
                       int priority, int ttlSeconds, String collapseKey,
                       String url, String iconUrl) {
        this.timestamp = timestamp;
        this.appId = appId;
        this.token = token;
        this.messageType = messageType;
        this.topic = topic;
        this.payload = payload;
        this.priority = priority;
        this.ttlSeconds = ttlSeconds;
        this.collapseKey = collapseKey;
        this.url = url;
        this.iconUrl = iconUrl;
    }
}
