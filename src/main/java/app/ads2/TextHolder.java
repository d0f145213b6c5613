/*
 * Database listener whose database name is the stored text, which stays null after the no-argument
 * constructor; opening a database does nothing.
 */
package app.ads2;

import app.database.DatabaseListener;
import app.sqlite.SqliteDatabase;

public final class TextHolder implements DatabaseListener {
    public static TextHolder instance;
    public String text;

    @Override
    public String getDatabaseName() {
        return text;
    }

    @Override
    public void onDatabaseOpened(SqliteDatabase database) {
    }

    public TextHolder(String text) {
        this.text = text;
    }

    public TextHolder() {
    }
}
