/*
 * Loading the class calls MetricsRegistry.named with clientMetrics; writeTo throws
 * NullPointerException for a null value and ClassCastException for any other.
 */
package app.metrics;

import app.encoding.ValueCodec;
import app.encoding.MetricsRegistry;

/**
 * Singleton codec for clientMetrics values; encoding always fails.
 */
public final class ClientMetricsCodec implements ValueCodec {
    public static final ClientMetricsCodec INSTANCE = new ClientMetricsCodec();

	static {
		MetricsRegistry.named("clientMetrics");
	}

    @Override
    public final void writeTo(Object metricsObj, Object destParcel) {
        if (metricsObj == null) throw new NullPointerException();
		throw new ClassCastException();
    }
}
