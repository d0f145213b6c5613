/*
 * Final class with no fields or methods of its own.
 */
package app.marker;

public final class EmptyHolder {
}
