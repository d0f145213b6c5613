package app.db;

/** Told of changed tables. */
public interface Observer {
}
