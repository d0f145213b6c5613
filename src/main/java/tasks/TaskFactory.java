/*
 * Declares one method taking a FailureSignal and returning an Object.
 */
package tasks;

import app.concurrent.FailureSignal;

public interface TaskFactory {
    Object sneakyThrow(FailureSignal signal);
}
