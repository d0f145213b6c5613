/*
 * A ValueCodec singleton whose static block calls MetricsRegistry.named with the extension name,
 * and whose writeTo accepts no value.
 */
package app.messaging;

import app.encoding.MetricsRegistry;
import app.encoding.ValueCodec;

public final class MessagingClientEventExtensionWriter implements ValueCodec {
    public static final MessagingClientEventExtensionWriter INSTANCE;
    
    static {
        INSTANCE = new MessagingClientEventExtensionWriter();
        MetricsRegistry.named("messagingClientEventExtension");
    }
    
    // Extensions are never written; every value is rejected.
    @Override
    public final void writeTo(final Object o, final Object o2) {
        if (o == null) {
            // throw null raises a NullPointerException, so null input fails differently from
            // non-null input.
            throw null;
        }
        throw new ClassCastException();
    }
}
