package app.util;

/**
 * Work that produces a value and may fail.
 */
public interface ResultCallable {
    Object call() throws Exception;
}
