package app.prefs;

import android.os.Bundle;

import component.ComponentBase;
import dispatch.DispatchTask;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs the job selected by command: 0 and 1 enqueue a task that carries the shared reference, and
 * any other value fills the reference directly.
 */
public final class DispatchRunnable2 implements Runnable {

    public final int command;
    public AtomicReference reference;
    public MeasurementComponent component;

    /**
     * Leaves reference and component null, and every branch dereferences component, so both must
     * be assigned before run.
     */
    public DispatchRunnable2(int command) {
        this.command = command;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (command) {
            case 0:
                ComponentBase sessionHelper = this.component;
                Bundle bundle = sessionHelper.getStorage().bundleSource.getBundle();
                MeasurementManager service = com.google.android.gms.internal.measurement.uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3.OooOOo0((AppContext2) sessionHelper.service);
                Event event = service.createEvent(false);
                boolean deferred = ((AppContext2) service.service).config.isEnabled(null, FeatureFlags.DEFERRED_TASK_FLAG);
                AtomicReference taskReference = this.reference;

                // The flag decides whether the task is filled in field by field or through its constructor.
                if (deferred) {
                    TriggerUriTask task = new TriggerUriTask();
                    task.service = service;
                    task.reference = taskReference;
                    task.event = event;
                    task.bundle = bundle;
                    service.enqueue(task);
                } else {
                    service.enqueue(new TriggerUriTask(service, taskReference, event, bundle));
                }
                return;
            case 1:
                MeasurementManager service2 = ((AppContext2) this.component.service).getService();
                IntList intList = IntList.fromArray(UploadTarget.SGTM_CLIENT);
                service2.checkThread();
                service2.checkState();
                Event event2 = service2.createEvent(false);
                DispatchTask dispatchTask = new DispatchTask(15);
                dispatchTask.service = service2;
                dispatchTask.reference = this.reference;
                dispatchTask.event = event2;
                dispatchTask.params = intList;
                service2.enqueue(dispatchTask);
                return;
            default:
                // Stores the looked-up value and wakes the thread waiting on the reference.
                synchronized (this.reference) {
                    try {
                        AppContext2 contextHolder = (AppContext2) this.component.service;
                        this.reference.set(contextHolder.config.getValue(contextHolder.getAppInfo().getAppId(), FeatureFlags.LOOKUP_FLAG));
                    } finally {
                        // The notify is in finally so a waiting thread wakes even if the lookup
                        // throws, leaving the previous value in place. notify must be called while
                        // holding the reference's monitor.
                        this.reference.notify();
                    }
                }
                return;
        }
    }

    public DispatchRunnable2(MeasurementComponent component, AtomicReference atomicReference) {
        // Command 2 always takes the default branch, which uses both arguments.
        this.command = 2;
        this.reference = atomicReference;
        this.component = component;
    }
}
