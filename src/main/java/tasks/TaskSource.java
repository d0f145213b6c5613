package tasks;

/** The name some callers use for app.tasks2.TaskCompletionSource. */
public final class TaskSource extends app.tasks2.TaskCompletionSource {
}
