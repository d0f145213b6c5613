/*
 * Opens the named database at schema version 1 through SQLiteOpenHelper; onCreate and onUpgrade
 * add no tables. getDelegate opens the writable database and then returns this helper.
 */
package app.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.database.Database;
import app.prefs.ProfileStore;
import app.sqlite.SqliteDatabase;

/** Opens the named SQLite database; ProfileResultHandler.createDatabase builds it. */
public final class ProfileInstallTask extends SQLiteOpenHelper implements Database, SqliteDatabase {

    public ProfileInstallTask(Context context, String name, ProfileStore store, boolean unique) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public SqliteDatabase getDelegate() {
        // Opening here creates the file if needed before callers use the delegate, and a failure
        // to open throws from this call.
        getWritableDatabase();
        return this;
    }
}
