package app.sqlite;

/** An open SQLite database handed to database listeners. */
public interface SqliteDatabase {
}
