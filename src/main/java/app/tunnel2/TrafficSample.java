package app.tunnel2;

/**
 * A single entry in a traffic sample history list.
 */
public final class TrafficSample {
}
