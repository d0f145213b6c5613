package app.tasks;

import java.util.concurrent.Executor;

/**
 * Executor by kind: 1 runs each task inline on the calling thread; any other kind starts a thread
 * per task, as AppCompatDelegate's serial executor expects of its delegate.
 */
public final class SyncKey implements Executor {
    public final int kind;

    public SyncKey(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable runnable) {
        if (kind == 1) {
            runnable.run();
        } else {
            new Thread(runnable).start();
        }
    }
}
