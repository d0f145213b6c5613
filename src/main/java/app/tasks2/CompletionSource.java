package app.tasks2;

/**
 * The name some callers use for TaskCompletionSource.
 */
public final class CompletionSource extends TaskCompletionSource {
}
