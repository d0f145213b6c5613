package app.db;

import android.database.Cursor;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.ads2.TextHolder;
import app.sqlite.DbHelper;

/** A database with the lock and helper the invalidation tracker reads through. */
public class RoomDatabase {
    public final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();
    public boolean pending;
    public RoomDatabase database = this;
    public DbHelper helper;

    public DbHelper getHelper() {
        return helper;
    }

    public Cursor query(TextHolder sql) {
        return helper.db.rawQuery(sql.text, null);
    }
}
