package appset.client;

import java.util.Map;

import app.encoding.ValueCodec;
import priority.TaskPriority;

/**
 * Kind 25: the protobuf encoder, holding an encoder per type and the fallback; kind 11: the
 * TransportContext builder.
 */
public final class DelayedTask {
    public final int kind;
    public Map encoders;
    public Map valueEncoders;
    public ValueCodec fallback;
    public TaskPriority priority;

    public DelayedTask(Map encoders, Map valueEncoders, ValueCodec fallback, int kind) {
        this.kind = kind;
        this.encoders = encoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
    }

    public DelayedTask(int kind, boolean unused) {
        this.kind = kind;
    }
}
