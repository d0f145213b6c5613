/*
 * Closeable database handle that toggles write-ahead logging and exposes its SqliteDatabase
 * delegate.
 */
package app.database;

import java.io.Closeable;

import app.sqlite.SqliteDatabase;

public interface Database extends Closeable {

  public void setWriteAheadLoggingEnabled(boolean i);

  public SqliteDatabase getDelegate();
}
