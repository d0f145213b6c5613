/*
 * Holds the database, a pending flag, observers and callbacks for table-change tracking, and
 * reports whether the database is open.
 */
package app.db;

import android.database.DataSetObservable;

import java.util.concurrent.atomic.AtomicBoolean;

import app.collection.ObserverMap;

/** Tracks changed tables through room_table_modification_log. */
public class InvalidationTracker {
    public RoomDatabase database;
    public final AtomicBoolean pending = new AtomicBoolean();
    public final ObserverMap observers = new ObserverMap();
    public final DataSetObservable callbacks = new DataSetObservable();

    /**
     * database must be set first. A missing helper counts as closed.
     */
    public boolean isOpen() {
        return database.helper != null && database.helper.db.isOpen();
    }
}
