/*
 * Marker subtype of StateQuery that adds no methods of its own.
 */
package app.ui;

public interface ConfigCache extends StateQuery {
}
