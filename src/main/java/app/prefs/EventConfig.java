/*
 * Immutable holder that ties an event name to a parameter map, an UploadTarget and an optional
 * client.
 */
package app.prefs;

import java.util.Collections;
import java.util.Map;

/**
 * Event name paired with its parameters, UploadTarget and client.
 */
public final class EventConfig {
    public final String name;
    public final Map params;
    public final UploadTarget event;
    public final com.google.android.gms.internal.measurement.C client;

    public EventConfig(String name, UploadTarget eventParam) {
        // The short form uses an immutable empty map, so params can't be added to later, and
        // leaves client null.
        this(name, Collections.emptyMap(), eventParam, null);
    }

    public EventConfig(String name, Map map, UploadTarget eventParam, com.google.android.gms.internal.measurement.C c) {
        this.name = name;
        this.params = map;
        this.event = eventParam;
        this.client = c;
    }
}
