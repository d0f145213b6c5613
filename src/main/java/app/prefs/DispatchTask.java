/*
 * Sends one parcelable payload (a user property, an event or a conditional user property, picked
 * by mode) to the owner's measurement service when run. If the owner has no service yet, the
 * payload is logged as discarded and never retried. After a send, finishTask is called on the
 * owner. With nullPayload set, null is sent in place of the payload.
 */
package app.prefs;

import safeparcel.AbstractSafeParcelable;

public final class DispatchTask implements Runnable {
    // 0: user property, 1: event, 2: conditional user property
    public final int mode;
    public final Event request;
    /**
     * When true, the ternary skips the cast, so the payload's runtime type is not checked at all.
     */
    public final boolean nullPayload;
    /**
     * Its runtime type must fit mode: Level for 0, EventRecord for 1, CacheEntry for anything
     * else.
     */
    public final AbstractSafeParcelable payload;
    public final MeasurementManager owner;

    public DispatchTask(MeasurementManager owner, Event config, boolean nullPayload, AbstractSafeParcelable payload, int mode) {
        this.mode = mode;
        this.request = config;
        this.nullPayload = nullPayload;
        this.payload = payload;
        this.owner = owner;
    }

    @Override
    public void run() {
        // Every mode other than 0 or 1, not just 2, takes the conditional-property branch.
        switch (this.mode) {
            case 0:
                MeasurementManager owner;
                owner = this.owner;
                IMeasurementService service = owner.service;
                // With no service, the task only logs and drops the payload, and finishTask is not
                // called.
                if (service == null) {
                    owner.getLogger().warn.log("Discarding data. Failed to set user property");
                } else {
                    Event config = this.request;
                    // The payload must be a Level here, or the cast throws
                    // ClassCastException.
                    owner.sendToService(service, this.nullPayload ? null : (Level) this.payload, config);
                    // This call is reached only if sendToService returns without throwing.
                    owner.finishTask();
                }

                return;
            case 1:
                owner = this.owner;
                service = owner.service;
                if (service == null) {
                    owner.getLogger().warn.log("Discarding data. Failed to send event to service");
                } else {
                    Event config = this.request;
                    owner.sendToService(service, this.nullPayload ? null : (EventRecord) this.payload, config);
                    owner.finishTask();
                }

                return;
            default:
                owner = this.owner;
                service = owner.service;
                if (service == null) {
                    owner.getLogger().warn.log("Discarding data. Failed to send conditional user property to service");
                } else {
                    Event config = this.request;
                    owner.sendToService(service, this.nullPayload ? null : (CacheEntry) this.payload, config);
                    owner.finishTask();
                }

        }
    }

    // The second property is accepted but not stored.
    public DispatchTask(MeasurementManager owner, Event config, boolean nullPayload, CacheEntry payload, CacheEntry unusedPayload) {
        this.mode = 2;
        this.request = config;
        this.nullPayload = nullPayload;
        this.payload = payload;
        this.owner = owner;
    }


}
