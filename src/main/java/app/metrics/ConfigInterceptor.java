/*
 * Encodes a NamedList as logSource under tag 1 and logEventDropped under tag 2, through the shared
 * INSTANCE codec.
 */
package app.metrics;

import java.io.IOException;

import app.encoding.EncodingContext;
import app.encoding.MetricsRegistry;
import app.encoding.ValueCodec;
import core.model.NamedList;

/** Writes the fields of a NamedList (LogSourceMetrics in the metrics proto). */
public final class ConfigInterceptor implements ValueCodec {
    public static final ConfigInterceptor INSTANCE = new ConfigInterceptor();
    public static final MetricsRegistry LOG_SOURCE = MetricsRegistry.tagged("logSource", 1);
    public static final MetricsRegistry LOG_EVENT_DROPPED = MetricsRegistry.tagged("logEventDropped", 2);

    @Override
    public final void writeTo(Object value, Object context) throws IOException {
        // The label fills tag 1 and the items list fills tag 2; the list is handed to the context
        // whole.
        NamedList record = (NamedList) value;
        ((EncodingContext) context)
                .writeField(LOG_SOURCE, record.label)
                .writeField(LOG_EVENT_DROPPED, record.items);
    }
}
