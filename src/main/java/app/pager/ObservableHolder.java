package app.pager;

import android.database.DataSetObservable;

public abstract class ObservableHolder {
    public final DataSetObservable observable = new DataSetObservable();

    /**
     * Acquires and releases this object's monitor.
     */
    public final void awaitLock() {
        // Returns only once any other thread holding this monitor has released it.
        synchronized (this) {
            return;
        }
    }
}
