package api.connect;

import app.util.ConnectResult;

/** Receives the outcome of a sign-in step (kind 16 of tasks3.TaskDispatcher reports failure 4). */
public interface ConnectSource {
    void submit(ConnectResult result);
}
