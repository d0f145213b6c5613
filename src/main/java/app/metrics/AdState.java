/*
 * Encodes a SpanHolder as one field, storageMetrics under tag 1, taken from the record's span,
 * through the shared INSTANCE codec.
 */
package app.metrics;

import java.io.IOException;

import app.encoding.EncodingContext;
import app.encoding.MetricsRegistry;
import app.encoding.ValueCodec;
import core.model.SpanHolder;

/** Writes the fields of a SpanHolder (GlobalMetrics in the metrics proto). */
public final class AdState implements ValueCodec {
    public static final AdState INSTANCE = new AdState();
    public static final MetricsRegistry STORAGE_METRICS = MetricsRegistry.tagged("storageMetrics", 1);

    @Override
    public final void writeTo(Object value, Object context) throws IOException {
        // The value must be a SpanHolder, or this cast throws ClassCastException.
        SpanHolder record = (SpanHolder) value;
        ((EncodingContext) context)
                .writeField(STORAGE_METRICS, record.span);
    }
}
