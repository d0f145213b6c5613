/*
 * Callback that names a database and receives a SqliteDatabase through onDatabaseOpened.
 */
package app.database;

import app.sqlite.SqliteDatabase;

public interface DatabaseListener {

  public String getDatabaseName();

  public void onDatabaseOpened(SqliteDatabase database);

}
