package work;

/** The work manager a continuation enqueues into. */
public interface ConfigStore {
}
