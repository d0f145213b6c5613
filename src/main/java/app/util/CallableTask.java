/*
 * A task result that is never marked successful and whose message is produced by calling the
 * wrapped callable on every read.
 */
package app.util;

public final class CallableTask extends TaskResult {
    public final ResultCallable callable;

    public CallableTask(final ResultCallable callable) {
        super(null, false, null);
        this.callable = callable;
    }

    @Override
    public final String getMessage() {
        try {
            return (String) this.callable.call();
        } catch (final Exception cause) {
            throw new RuntimeException(cause);
        }
    }
}
