/*
 * Declares a marker type with no methods, so implementers need to provide nothing.
 */
package app.util.clock;

public interface SignalRequest {
}
