/*
 * Captures what one deferred dispatch of a ConsentDefaults payload needs; when run, it has the
 * owner EventSink prepare the payload, then passes owner, payload, delay and persist flag to the
 * static EventSink.dispatchPayload.
 */
package app.prefs;

public final class ModeSwitchTask implements Runnable {
    /**
     * Only zero is special: mode 2 or -1 behaves like mode 1.
     */
    public final int mode;
    public final ConsentDefaults payload;
    public final long delayMillis;
    public final boolean persist;
    public final EventSink owner;

    public ModeSwitchTask(EventSink owner, ConsentDefaults payload, long delayMillis, boolean persist, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.delayMillis = delayMillis;
        this.persist = persist;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Mode 0 dispatches with the flag cleared; any other mode sets it.
        switch (mode) {
            case 0: {
                // Preparation always comes before dispatch, so dispatchPayload receives the
                // prepared payload.
                owner.preparePayload(payload);
                boolean persist = this.persist;
                EventSink.dispatchPayload(owner, payload, delayMillis, false, persist);
                return;
            }
            default: {
                owner.preparePayload(payload);
                boolean persist = this.persist;
                EventSink.dispatchPayload(owner, payload, delayMillis, true, persist);
                return;
            }
        }
    }
}
