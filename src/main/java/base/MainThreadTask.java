package base;

import app.ui.compat.TimedEventQueue;

// Runnable posted to the main thread; kind picks the work.
public final class MainThreadTask implements Runnable {
    public final Object target;
    public final int kind;

    public MainThreadTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((TimedEventQueue) target).flushLog();
                return;
        }
    }
}
