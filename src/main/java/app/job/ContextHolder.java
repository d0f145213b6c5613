/*
 * Contract for stopping something, with a Throwable passed in as the cause.
 */
package app.job;

public interface ContextHolder {
    void cancel(Throwable cause);
}
