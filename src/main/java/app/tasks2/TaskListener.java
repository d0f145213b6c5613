package app.tasks2;

/**
 * Entry of a task's listener queue, called once the task has completed.
 */
public interface TaskListener {
    void onComplete(Task task);
}
