/*
 * Contract for something that releases its hold through one close call.
 */
package app.io;

public interface Closer {
    void close();
}
