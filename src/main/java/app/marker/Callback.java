/*
 * Empty interface with no methods, so implementers take on no required behavior.
 */
package app.marker;

public interface Callback {
}
