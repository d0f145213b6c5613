package taskutil;

/** Same helpers as app.ipc.AppState. */
public final class TaskUtils extends app.ipc.AppState {
}
