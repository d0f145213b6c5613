/*
 * Closeable whose close does nothing; a shared INSTANCE is provided.
 */
package app.util2;

import java.io.Closeable;

public final class NoOpCloseable implements Closeable {
    public static final NoOpCloseable INSTANCE = new NoOpCloseable();

    @Override
    public final void close() {

    }
}
