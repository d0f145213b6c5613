/*
 * SQLite helper whose database, created on first open, holds an events table of integer ids and
 * blob payloads.
 */
package app.extras

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The event store's database (datatransport's schema manager). */
class ConfigStore(version: Int, context: Context, name: String) : SQLiteOpenHelper(context, name, null, version) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, payload BLOB)")
    }

    /**
     * Upgrades leave the existing schema unchanged.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        const val storeVersion = 1
    }
}
