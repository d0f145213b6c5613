/*
 * Runs one asynchronous step against an app update service and reports the outcome through the
 * TaskCompletionSource held in callback2. The info and complete-update branches send a remote
 * request to the service's connection and hand callback2 to the callback object that receives the
 * reply. A RemoteException is logged and turned into a failure of callback2. The connect branch
 * registers callback2 with the ServiceConnector, counts one more user and asks the connector to
 * connect with the TaskRunnable it was given.
 */
package app.update;

import android.os.RemoteException;

import app.update.callback.CompleteUpdateCallback;
import app.update.callback.UpdateInfoCallback;
import playcore.PlayLogger;
import update.UpdateService;
import updater.ServiceConnector;

import app.prefs.ProfileStore;

import app.tasks2.TaskCompletionSource;

import app.update.service.TaskRunnable;

/**
 * Runnable whose fields change meaning with opcode. Opcodes 0 and 1 expect an UpdateService
 * target and a String in packageName. Any other opcode expects a ServiceConnector target and
 * a TaskRunnable in packageName.
 */
public final class AppUpdateTask extends TaskRunnable {
  /**
   * Selects the branch in execute(); only 0 and 1 are matched exactly, so any other value, such as
   * 2 or 7, takes the connect path.
   */
  public final int opcode;
  public final Object target;
  /**
   * Completed with an exception when a remote call throws; on success it goes to the reply
   * callback, which completes it from there.
   */
  public final TaskCompletionSource callback2;
  public final Object packageName;

  @Override
  public final void execute() {
    // 0: request update info, 1: complete update, otherwise: bind the service and queue the task
    switch (opcode) {
      case 0:
        {
          TaskCompletionSource cb = this.callback2;
          UpdateService service = (UpdateService) this.target;
          String name = (String) this.packageName;
          try {
            // The request reaches service.connection.remote, so that connection must already be
            // set when this runs.
            service.connection.remote.requestUpdateInfo(
                service.packageName,
                UpdateService.updateInfoParams(service, name),
                new UpdateInfoCallback(service, cb, name));
          } catch (RemoteException e) {
            UpdateService.LOGGER.error(e, "requestUpdateInfo(%s)", name);
            // Wrapping the RemoteException lets callers waiting on the task see a failure instead
            // of waiting forever.
            cb.trySetException(new RuntimeException(e));
          }
          break;
        }
      case 1:
        {
          TaskCompletionSource cb = this.callback2;
          UpdateService service = (UpdateService) this.target;
          try {
            service.connection.remote.requestCompleteUpdate(
                service.packageName,
                UpdateService.completeUpdateParams(),
                new CompleteUpdateCallback(
                    service, new PlayLogger("OnCompleteUpdateCallback"), cb));
          } catch (RemoteException e) {
            UpdateService.LOGGER.error(e, "completeUpdate(%s)", (String) this.packageName);
            cb.trySetException(new RuntimeException(e));
          }
          break;
        }
      default:
        // Holding the connector's lock keeps the add, the count change and the connect call
        // together as one step against other code that takes the same lock.
        synchronized (((ServiceConnector) this.target).lock) {
          ServiceConnector bc = (ServiceConnector) this.target;
          TaskCompletionSource cb = this.callback2;
          bc.callbacks.add(cb);
          // The listener is attached only after callback2 joins bc.callbacks, so it always finds
          // the entry present.
          cb.task.addOnCompleteListener(new ProfileStore(1, bc, cb));
          // getAndIncrement returns the old count, so the first caller sees 0 and logs nothing;
          // with a count of 2 it returns 2, logs, and leaves 3. doConnect still runs either way.
          if (((ServiceConnector) this.target).refCount.getAndIncrement() > 0) {
            ((ServiceConnector) this.target).taskLogger.logDebug("Already connected to the service.");
          }
          ServiceConnector.doConnect(
              (ServiceConnector) this.target, (TaskRunnable) this.packageName);
        }
        break;
    }
  }

  /**
   * Fixes opcode to 0, so this form always builds an update-info request.
   */
  public AppUpdateTask(
      UpdateService target,
      TaskCompletionSource callback,
      String packageName,
      TaskCompletionSource callback2) {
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
