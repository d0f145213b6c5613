/*
 * PagerAdapter base that holds a DataSetObservable for registering dataset observers.
 */
package app.pager;

import android.database.DataSetObservable;

import androidx.viewpager.widget.PagerAdapter;

public abstract class ObservableHolder extends PagerAdapter {
    public final DataSetObservable observable = new DataSetObservable();

    /**
     * Acquires and releases this object's monitor.
     */
    public final void awaitLock() {
        // Entering the monitor blocks until any other holder releases this object's lock.
        synchronized (this) {
            return;
        }
    }
}
