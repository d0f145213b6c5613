/*
 * Encodes a Range as two byte counts, currentCacheSizeBytes under tag 1 and maxCacheSizeBytes
 * under tag 2, through the shared INSTANCE codec.
 */
package app.metrics;

import java.io.IOException;

import app.encoding.EncodingContext;
import app.encoding.MetricsRegistry;
import app.encoding.ValueCodec;
import core.model.Range;

/** Writes the fields of a Range (StorageMetrics in the metrics proto). */
public final class DirectExecutor implements ValueCodec {
    public static final DirectExecutor INSTANCE = new DirectExecutor();
    public static final MetricsRegistry CURRENT_CACHE_SIZE_BYTES = MetricsRegistry.tagged("currentCacheSizeBytes", 1);
    public static final MetricsRegistry MAX_CACHE_SIZE_BYTES = MetricsRegistry.tagged("maxCacheSizeBytes", 2);

    @Override
    public final void writeTo(Object value, Object context) throws IOException {
        // The range's start is written as the current size and its end as the maximum, so callers
        // must fill them in that sense.
        Range record = (Range) value;
        ((EncodingContext) context)
                .writeField(CURRENT_CACHE_SIZE_BYTES, record.start)
                .writeField(MAX_CACHE_SIZE_BYTES, record.end);
    }
}
