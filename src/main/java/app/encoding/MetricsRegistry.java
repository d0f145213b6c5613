package app.encoding;

import java.util.Collections;
import java.util.Map;

import app.proto.ProtoTag;
import app.proto.ProtoTagValue;

/** Names one field of an encoded record; properties hold its ProtoTag. */
public final class MetricsRegistry {
    public final String name;
    public final Map properties;

    public MetricsRegistry(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static MetricsRegistry named(String name) {
        return new MetricsRegistry(name, Collections.emptyMap());
    }

    // A field with its protobuf number.
    public static MetricsRegistry tagged(String name, int tag) {
        return new MetricsRegistry(name, Collections.singletonMap(ProtoTag.class, new ProtoTagValue(tag)));
    }

    public final int tag() {
        return ((ProtoTag) properties.get(ProtoTag.class)).tag();
    }
}
