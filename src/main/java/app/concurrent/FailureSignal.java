package app.concurrent;

/** A failure carried out of a supplier unchanged. */
public class FailureSignal extends Exception {
    public FailureSignal(Throwable cause) {
        super(cause);
    }
}
