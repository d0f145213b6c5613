package runtime;

/** What a ConfigStore is handed to handle. */
public interface EventStore {
}
