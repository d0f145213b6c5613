package app.metrics;

/** The runtime a transport hands its events to. */
public interface EventEncoder {
}
