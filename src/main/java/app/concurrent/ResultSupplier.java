/*
 * Supplies one value each time get is called, with no arguments.
 */
package app.concurrent;

public interface ResultSupplier {
    Object get();
}
