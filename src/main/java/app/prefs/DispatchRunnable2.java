/*
 * Runs one of three actions chosen by the command code. Commands 0 and 1 build a TriggerUriTask on
 * a measurement service and enqueue it, handing it the shared AtomicReference so the task can
 * deliver its result there. Any other code reads a config value for the app's package into the
 * reference and wakes the waiting thread. The one-argument constructor leaves the reference and
 * component null, so both must be assigned before run() for every command.
 */
package app.prefs;

import android.os.Bundle;

import component.ComponentBase;

import java.util.concurrent.atomic.AtomicReference;

public final class DispatchRunnable2 implements Runnable {

    /**
     * Selects the branch in run(): 0 and 1 have their own cases, and any other value falls to the
     * default lookup.
     */
    public final int command;
    public AtomicReference reference;
    public EventSink component;

    public DispatchRunnable2(int command) {
        this.command = command;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (command) {
            case 0:
                EventSink sessionHelper = this.component;
                // The bundle taken from the storage's bundleSource becomes the task's extras on
                // both paths below.
                Bundle bundle = sessionHelper.getStorage().bundleSource.copyBundle();
                MeasurementManager service = com.google.android.gms.internal.measurement.uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3.OooOOo0((AppContext2) sessionHelper.service);
                Event event = service.createEvent(false);
                boolean deferred = ((AppContext2) ((ComponentBase) service).service).config.isEnabled(null, FeatureFlags.DEFERRED_TASK_FLAG);
                AtomicReference taskReference = this.reference;

                // The flag decides whether the task is filled in field by field or through its constructor.
                if (deferred) {
                    TriggerUriTask task = new TriggerUriTask();
                    task.owner = service;
                    task.resultHolder = taskReference;
                    task.request = event;
                    task.extras = bundle;
                    service.enqueue(task);
                } else {
                    service.enqueue(new TriggerUriTask(service, taskReference, event, bundle));
                }
                return;
            case 1:
                // Unlike case 0, this path reaches the service through getService() on the
                // component's context.
                MeasurementManager service2 = ((AppContext2) this.component.service).getService();
                IntList intList = IntList.fromArray(UploadTarget.SGTM_CLIENT);
                // The worker-thread and initialization checks run before the event is created and
                // the task is enqueued.
                service2.checkOnWorkerThread();
                service2.checkInitialized();
                Event event2 = service2.createEvent(false);
                TriggerUriTask dispatchTask = new TriggerUriTask(15);
                dispatchTask.owner = service2;
                dispatchTask.resultHolder = this.reference;
                dispatchTask.request = event2;
                // The list built from UploadTarget.SGTM_CLIENT is passed to the task as its
                // params.
                dispatchTask.params = intList;
                service2.enqueue(dispatchTask);
                return;
            default:
                // Stores the looked-up value and wakes the thread waiting on the reference.
                synchronized (this.reference) {
                    try {
                        AppContext2 contextHolder = (AppContext2) this.component.service;
                        this.reference.set(contextHolder.config.getValue(contextHolder.context.getPackageName(), FeatureFlags.LOOKUP_FLAG));
                    } finally {
                        // Placed in finally so the waiter wakes even if the lookup throws, in
                        // which case the reference keeps its previous value.
                        this.reference.notify();
                    }
                }
                return;
        }
    }

    public DispatchRunnable2(EventSink component, AtomicReference atomicReference) {
        // Code 2 has no case of its own, so run() takes the default lookup branch.
        this.command = 2;
        this.reference = atomicReference;
        this.component = component;
    }
}
