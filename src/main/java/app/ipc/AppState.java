package app.ipc;

import app.tasks2.CompletableTask;

/**
 * Task factory helpers (TaskUtils and TaskResults extend it).
 */
public class AppState {

    public static CompletableTask forException(Exception exception) {
        CompletableTask task = new CompletableTask();
        task.setException(exception);
        return task;
    }

    // Maps a parcelled index to its 1-based constant; unknown values map to the first.
    public static int decodeIndex(int value) {
        return value >= 0 ? value + 1 : 1;
    }
}
