/*
 * Encodes a TimeSpan as startMs under tag 1 and endMs under tag 2, using the shared stateless
 * INSTANCE.
 */
package app.metrics;

import java.io.IOException;

import app.encoding.EncodingContext;
import app.encoding.MetricsRegistry;
import app.encoding.ValueCodec;
import core.model.TimeSpan;

/** Writes the fields of a TimeSpan (TimeWindow in the metrics proto). */
public final class ClickOverlay implements ValueCodec {
    public static final ClickOverlay INSTANCE = new ClickOverlay();
    public static final MetricsRegistry START_MS = MetricsRegistry.tagged("startMs", 1);
    public static final MetricsRegistry END_MS = MetricsRegistry.tagged("endMs", 2);

    @Override
    public final void writeTo(Object value, Object context) throws IOException {
        // Fields go out in tag order, start before end, each taken straight from the record with
        // no check that start comes before end.
        TimeSpan record = (TimeSpan) value;
        ((EncodingContext) context)
                .writeField(START_MS, record.start)
                .writeField(END_MS, record.end);
    }
}
