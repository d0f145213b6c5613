/*
 * Forwards begin, success and end transaction calls to one SQLiteDatabase; callers pair each begin
 * with an end and mark success first for the work to commit.
 */
package app.sqlite;

import android.database.sqlite.SQLiteDatabase;

/** Transactions on one open database. */
public class DbHelper {
    public final SQLiteDatabase db;

    public DbHelper(SQLiteDatabase db) {
        this.db = db;
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }
}
