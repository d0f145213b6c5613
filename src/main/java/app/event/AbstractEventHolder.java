package app.event;

import ads.response.ParcelableBase;

public abstract class AbstractEventHolder extends ParcelableBase {
    protected AbstractEventHolder() {
        // Subclasses get a no-argument constructor; the base receives null.
        super(null);
    }
}
