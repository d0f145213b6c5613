/*
 * Base for queued work: run calls execute and forwards any Exception to the completion source if
 * one was given, otherwise discards it.
 */
package app.update.service;

import app.tasks2.TaskCompletionSource;

public abstract class TaskRunnable implements Runnable {
	public final TaskCompletionSource callback;

	public TaskRunnable() {
		this.callback = null;
	}

	public TaskRunnable(TaskCompletionSource callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		try {
			execute();
		} catch (Exception exception) {
			if (callback != null) {
				callback.trySetException(exception);
			}
		}

	}

	public abstract void execute();
}
