/*
 * Declares an empty interface with no methods or constants.
 */
package app.metrics;

public interface ConfigStore {
}
