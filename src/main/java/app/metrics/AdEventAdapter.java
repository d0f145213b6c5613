/*
 * Encodes a TimedListener as two tagged fields through the EncodingContext. INSTANCE is the one
 * shared codec, and each MetricsRegistry constant pairs a field name with its tag number.
 */
package app.metrics;

import java.io.IOException;

import app.encoding.EncodingContext;
import app.encoding.MetricsRegistry;
import app.encoding.ValueCodec;
import core.model.TimedListener;

/** Writes the fields of a TimedListener (LogEventDropped in the metrics proto). */
public final class AdEventAdapter implements ValueCodec {
    public static final AdEventAdapter INSTANCE = new AdEventAdapter();
    public static final MetricsRegistry EVENTS_DROPPED_COUNT = MetricsRegistry.tagged("eventsDroppedCount", 1);
    public static final MetricsRegistry REASON = MetricsRegistry.tagged("reason", 3);

    @Override
    public final void writeTo(Object value, Object context) throws IOException {
        // Tag 1 takes the record's timestamp and tag 3 its listener, written in that order.
        TimedListener record = (TimedListener) value;
        ((EncodingContext) context)
                .writeField(EVENTS_DROPPED_COUNT, record.timestamp)
                .writeField(REASON, record.listener);
    }
}
