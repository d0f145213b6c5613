package app.defaults;

import java.io.IOException;

import app.encoding.ValueCodec;

/** The fallback encoder: a type without its own encoder cannot be written. */
public final class AdCallable implements ValueCodec {
    public static final AdCallable INSTANCE = new AdCallable();

    @Override
    public final void writeTo(Object value, Object context) throws IOException {
        throw new IOException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
