/*
 * Supplies one untyped value through get, which callers cast.
 */
package app.providers;

public interface ThreadConfig {
    Object get();
}
