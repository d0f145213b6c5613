/*
 * Runnable that passes its stored delay to an update on a target, with kind choosing how the
 * target is cast and handled.
 */
package app.prefs;

public final class DelayedTask implements Runnable {
  public final int kind;
  public final long delay;
  public final FlagHolderBase target;

  public DelayedTask(FlagHolderBase target, long delay, int kind) {
    this.kind = kind;
    this.delay = delay;
    this.target = target;
  }

  @Override
  public final void run() {
    // kind selects which action is run on the target
    switch (this.kind) {
      case 0:
        TimedTask task = (TimedTask) this.target;
        task.update(this.delay);
        return;
      // Any kind other than 0 treats the target as a ScreenTracker: its service's pending task is
      // checked and updated, then previousScreen is cleared.
      default:
        ScreenTracker tracker = (ScreenTracker) this.target;
        task = tracker.service.pendingTask;
        AppContext2.checkComponent(task);
        task.update(this.delay);
        tracker.previousScreen = null;
        return;
    }
  }
}
