/*
 * Single-method callback that the caller invokes through run with no arguments.
 */
package ads.base;

public interface Callback {
    void run();
}
