/*
 * Abstract view of an asynchronous computation: its completion state, its result or exception, and
 * listener registration. Complete, failure and success listeners each run on a supplied executor,
 * and each registration returns a CompletableTask.
 */
package app.tasks2;

import java.util.concurrent.Executor;

public abstract class Task {

    public abstract Exception getException();

    public abstract boolean isComplete();

    public abstract Object getResult();

    public abstract boolean isSuccessful();

    public abstract CompletableTask addOnCompleteListener(Executor executor, OnCompleteListener listener);

    public abstract CompletableTask addOnFailureListener(Executor executor, OnFailureListener listener);

    public abstract CompletableTask addOnSuccessListener(Executor executor, OnSuccessListener listener);
}
