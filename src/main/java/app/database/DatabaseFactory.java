/*
 * Builds a Database from the single configuration argument given to createDatabase.
 */
package app.database;

import com.google.android.gms.internal.measurement.d0;

public interface DatabaseFactory {

  Database createDatabase(d0 config);
}
