/*
 * Fetches trigger URIs or sGTM upload batches from the owner's measurement service and hands the
 * result to threads waiting on resultHolder's monitor. The default branch asks the service
 * directly and stores the reply itself. Mode 0 and mode 15 instead register a callback stub that
 * later sets the holder and calls notifyAll. Waiters must synchronize on the same AtomicReference.
 * Only the four-argument constructor fills owner, resultHolder, request and extras; the other
 * constructors set mode alone.
 */
package app.prefs;

import android.os.Bundle;
import android.os.RemoteException;

import app.common.Checks;

import java.util.concurrent.atomic.AtomicReference;

public final class TriggerUriTask implements Runnable {
    // 0: request trigger URIs through a callback; 1: fetch them directly
    public final int mode;
    /**
     * Shared with the waiting threads and the callback stubs, this monitor guards both the stored
     * result and the wake-up.
     */
    public AtomicReference resultHolder;
    public Event request;
    public Bundle extras;
    public MeasurementManager owner;
    // Kind 15: the upload targets whose sGTM batches are asked for.
    public IntList params;

    /**
     * Always builds a direct-fetch task (mode 1).
     */
    public TriggerUriTask(MeasurementManager owner, AtomicReference holder, Event config, Bundle extras) {
        this.mode = 1;
        this.resultHolder = holder;
        this.request = config;
        this.extras = extras;
        this.owner = owner;
    }

    public TriggerUriTask() {
        this.mode = 0;
    }

    public TriggerUriTask(int mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        // Every mode except 0 and 15, including 1, takes the direct-fetch default branch.
        switch (this.mode) {
            case 0:
                this.requestTriggerUris();
                return;
            case 15:
                // As a trigger-URI request: the callback stub publishes the batches and wakes the waiter.
                if (owner.service == null) {
                    owner.getLogger().warn.log("[sgtm] Failed to get upload batches; not connected to service");
                } else {
                    // The stub, not this task, later sets resultHolder and notifies, so this
                    // branch never touches the holder or its lock.
                    owner.service.registerEventListener(request, params, new UploadBatchesCallbackStub(owner, resultHolder));
                    owner.finishTask();
                }
                return;
            default:
                AtomicReference holder;
                holder = this.resultHolder;
                // The lock is held across the remote call, so a thread already in wait() is woken
                // only after the result has been set.
                synchronized (holder) {
                    try {
                        MeasurementManager owner = this.owner;
                        IMeasurementService service = owner.service;
                        if (service != null) {
                            Event config = this.request;
                            // The service reply becomes the result as is, and finishTask follows
                            // only if the query does not throw.
                            this.resultHolder.set(service.queryEventsForBundle(this.extras, config));
                            this.owner.finishTask();
                            return;
                        }

                        owner.getLogger().warn.log("Failed to get trigger URIs; not connected to service");
                    } catch (RemoteException e) {
                        this.owner.getLogger().warn.log(e, "Failed to get trigger URIs; remote exception");
                    } finally {
                        // Runs on every path (success, no service, or RemoteException), so the
                        // waiter must check whether the holder was set. It wakes a single waiter,
                        // not all of them.
                        this.resultHolder.notify();
                    }

                    return;
                }
        }
    }

    /**
     * Does not set the result itself: on success, TriggerUrisCallbackStub fills and notifies the
     * holder later. Only the RemoteException branch here wakes the waiters.
     */
    private final void requestTriggerUris() {
        MeasurementManager owner = this.owner;
        AtomicReference holder;
        holder = this.resultHolder;
        synchronized (holder) {
            try {
                IMeasurementService service = owner.service;
                if (service == null) {
                    owner.getLogger().warn.log("Failed to request trigger URIs; not connected to service");
                } else {
                    Checks.checkNotNull(this.request);
                    service.performActionWithCallback(this.request, this.extras, new TriggerUrisCallbackStub(holder));
                    owner.finishTask();
                }
            } catch (RemoteException e) {
                owner.getLogger().warn.log(e, "Failed to request trigger URIs; remote exception");
                holder.notifyAll();
            }

        }
    }


}
