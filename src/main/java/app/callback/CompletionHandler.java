/*
 * Single-method callback receiving its result as a plain, untyped Object.
 */
package app.callback;

public interface CompletionHandler {
    void complete(Object result);
}
