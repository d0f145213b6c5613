/*
 * Encodes a Descriptor as four fields with tags 1 to 4. A MetricsRegistry constant pairs each
 * field with its name, and INSTANCE is the one shared codec since it holds no state.
 */
package app.metrics;

import java.io.IOException;

import app.encoding.EncodingContext;
import app.encoding.MetricsRegistry;
import app.encoding.ValueCodec;
import core.model.Descriptor;

/** Writes the fields of a Descriptor (ClientMetrics in the metrics proto). */
public final class ConfigHelper implements ValueCodec {
    public static final ConfigHelper INSTANCE = new ConfigHelper();
    public static final MetricsRegistry WINDOW = MetricsRegistry.tagged("window", 1);
    public static final MetricsRegistry LOG_SOURCE_METRICS = MetricsRegistry.tagged("logSourceMetrics", 2);
    public static final MetricsRegistry GLOBAL_METRICS = MetricsRegistry.tagged("globalMetrics", 3);
    public static final MetricsRegistry APP_NAMESPACE = MetricsRegistry.tagged("appNamespace", 4);

    @Override
    public final void writeTo(Object value, Object context) throws IOException {
        // Mapping: key goes to window, entries to logSourceMetrics, holder to globalMetrics and
        // label to appNamespace, written in that tag order.
        Descriptor record = (Descriptor) value;
        ((EncodingContext) context)
                .writeField(WINDOW, record.key)
                .writeField(LOG_SOURCE_METRICS, record.entries)
                .writeField(GLOBAL_METRICS, record.holder)
                .writeField(APP_NAMESPACE, record.label);
    }
}
