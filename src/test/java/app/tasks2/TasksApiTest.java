/*
 * Exercises the task API: a TaskCompletionSource completes its task, and listeners and
 * continuations registered with the main-thread executor run only once the main looper is idled.
 * Continuations derive new tasks whose result is either the function's return value or, for
 * continueWithTask, the result of the task it returns. A throwing continuation fails its derived
 * task.
 */
package app.tasks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TasksApiTest {

    @Test
    public void resultReachesListenersOnMainThreadAndChains() {
        TaskCompletionSource src = new TaskCompletionSource();
        List<Object> seen = new ArrayList<>();
        src.task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, r -> seen.add(r));
        src.task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, t -> seen.add("complete"));
        CompletableTask next = src.task.continueWith(TaskExecutors.MAIN_THREAD, t -> ((Task) t).getResult() + "!");
        CompletableTask chained = src.task.continueWithTask(TaskExecutors.MAIN_THREAD, t -> {
            TaskCompletionSource s2 = new TaskCompletionSource();
            s2.setResult(((Task) t).getResult() + "2");
            return s2.task;
        });
        src.setResult("ok");
        // Completion posts the listeners to the main looper instead of running them inline, so
        // nothing has been seen yet.
        assertTrue(seen.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The success listener was added first, so its entry comes first.
        assertEquals("[ok, complete]", seen.toString());
        assertEquals("ok!", next.getResult());
        assertEquals("ok2", chained.getResult());
        // A completed task keeps its first outcome: a later completion attempt returns false.
        assertFalse(src.trySetException(new Exception("late")));
    }

    @Test
    public void exceptionFailsTheTaskAndAContinuation() {
        TaskCompletionSource f = new TaskCompletionSource();
        List<Exception> errs = new ArrayList<>();
        f.task.addOnFailureListener(TaskExecutors.MAIN_THREAD, e -> errs.add(e));
        f.setException(new Exception("x"));
        // setException completes the task at once; only listener delivery waits for the looper.
        assertTrue(f.task.isComplete());
        assertFalse(f.task.isSuccessful());
        TaskCompletionSource src = new TaskCompletionSource();
        // The exception thrown inside the continuation becomes the failure of the derived task.
        CompletableTask bad = src.task.continueWith(TaskExecutors.MAIN_THREAD, t -> { throw new IllegalStateException("boom"); });
        bad.addOnFailureListener(TaskExecutors.MAIN_THREAD, e -> errs.add(e));
        src.setResult("ok");
        shadowOf(Looper.getMainLooper()).idle();
        // Both failures arrive in order: the direct one first, then the continuation's.
        assertEquals("x", errs.get(0).getMessage());
        assertEquals("boom", errs.get(1).getMessage());
        assertFalse(bad.isSuccessful());
    }
}
