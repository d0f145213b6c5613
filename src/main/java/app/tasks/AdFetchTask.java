package app.tasks;

import android.os.Handler;
import android.os.Looper;

/** Runs ad work on the main thread, where the ads SDK wants its calls. */
public final class AdFetchTask {
    public static void execute(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
