/*
 * Empty interface with no members, so it carries no behaviour itself.
 */
package app.shared;

public interface Marker {
}
