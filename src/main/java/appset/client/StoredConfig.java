package appset.client;

/**
 * A config row read from the database; data holds its bytes.
 */
public final class StoredConfig {
    public final Object data;

    public StoredConfig(Object data) {
        this.data = data;
    }
}
