package app.encoding;

import java.io.IOException;

/** Where a ValueCodec writes each field of its value. */
public interface EncodingContext {
    EncodingContext writeField(MetricsRegistry field, Object value) throws IOException;
}
