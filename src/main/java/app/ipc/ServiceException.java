/*
 * Checked exception that carries a message and, optionally, the underlying cause.
 */
package app.ipc;

public final class ServiceException extends Exception {

    public ServiceException(final String message) {
        super(message);
    }

    public ServiceException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
