package app.store;

/** The event store the transport runtime closes on shutdown. */
public interface ResourceCloser {
    void close();
}
