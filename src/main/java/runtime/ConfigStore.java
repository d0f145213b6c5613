/*
 * A single-method callback interface that receives an EventStore to handle.
 */
package runtime;

public interface ConfigStore {
    void handle(EventStore store);
}
