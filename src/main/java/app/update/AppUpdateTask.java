package app.update;

import android.os.RemoteException;

import app.ads.client.AppLogger;

import app.prefs.ProfileStore;

import app.tasks2.TaskCompletionSource;

import app.update.service.BoundServiceConnector;

import app.update.service.TaskRunnable;

/**
 * Runnable whose fields change meaning with opcode. Opcodes 0 and 1 expect an AppUpdateService
 * target and a String in packageName. Any other opcode expects a BoundServiceConnector target and
 * a TaskRunnable in packageName.
 */
public final class AppUpdateTask extends TaskRunnable {
  public final int opcode;
  public final Object target;
  public final TaskCompletionSource callback2;
  public final Object packageName;

  @Override
  public final void execute() {
    // 0: request update info, 1: complete update, otherwise: bind the service and queue the task
    switch (opcode) {
      case 0:
        {
          TaskCompletionSource cb = this.callback2;
          AppUpdateService service = (AppUpdateService) this.target;
          String name = (String) this.packageName;
          try {
            service.connector.boundService.requestUpdateInfo(
                service.packageName,
                AppUpdateService.updateInfoParams(service, name),
                new UpdateInfoCallback(service, cb, name));
          } catch (RemoteException e) {
            AppUpdateService.logger.error(e, "requestUpdateInfo(%s)", name);
            // A failed remote call fails the caller's task instead of propagating. trySetException
            // leaves an already completed task untouched.
            cb.trySetException(new RuntimeException(e));
          }
          break;
        }
      case 1:
        {
          TaskCompletionSource cb = this.callback2;
          AppUpdateService service = (AppUpdateService) this.target;
          try {
            service.connector.boundService.completeUpdate(
                service.packageName,
                AppUpdateService.completeUpdateParams(),
                new CompleteUpdateCallback(
                    service, new AppLogger("OnCompleteUpdateCallback"), cb));
          } catch (RemoteException e) {
            AppUpdateService.logger.error(e, "completeUpdate(%s)", (String) this.packageName);
            cb.trySetException(new RuntimeException(e));
          }
          break;
        }
      default:
        // Adding the pending task and connecting happen under the connector lock, so concurrent
        // requests are queued one at a time.
        synchronized (((BoundServiceConnector) this.target).lock) {
          BoundServiceConnector bc = (BoundServiceConnector) this.target;
          TaskCompletionSource cb = this.callback2;
          bc.pendingTasks.add(cb);
          cb.task.post(new ProfileStore(1, bc, cb));
          // The count rises on every request. A nonzero previous value only logs, and doConnect
          // still runs.
          if (((BoundServiceConnector) this.target).connectCount.getAndIncrement() > 0) {
            ((BoundServiceConnector) this.target).logger.debug("Already connected to the service.");
          }
          BoundServiceConnector.doConnect(
              (BoundServiceConnector) this.target, (TaskRunnable) this.packageName);
        }
        break;
    }
  }

  /**
   * Always builds an update-info request (opcode 0).
   */
  public AppUpdateTask(
      AppUpdateService target,
      TaskCompletionSource callback,
      String packageName,
      TaskCompletionSource callback2) {
    // The callback passed to super is kept apart from callback2, which is the one completed with
    // the result.
    super(callback);
    this.opcode = 0;
    this.target = target;
    this.packageName = packageName;
    this.callback2 = callback2;
  }

  public AppUpdateTask(
      Object target,
      TaskCompletionSource callback,
      TaskCompletionSource callback2,
      Object packageName,
      int opcode) {
    super(callback);
    this.opcode = opcode;
    this.target = target;
    this.callback2 = callback2;
    this.packageName = packageName;
  }
}
