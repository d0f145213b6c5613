package app.db;

import java.util.Set;

/** Told of changed tables. */
public interface Observer {
    /** tableIds holds the ids of the tables changed since the last refresh. */
    void onInvalidated(Set tableIds);
}
