package app.encoding;

import java.io.IOException;

/** Writes the fields of one value into an EncodingContext (ObjectEncoder). */
public interface ValueCodec {
    void writeTo(Object value, Object context) throws IOException;
}
