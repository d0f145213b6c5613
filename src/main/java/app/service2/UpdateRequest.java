package app.service2;

/**
 * Who asked for a config update check, and whether to stay quiet about the result.
 */
public final class UpdateRequest {
    public boolean silent;
    public Object activity;

    // Kind 6 is the server config check, the only kind passed.
    public UpdateRequest(Object activity, boolean silent, int kind) {
        this.activity = activity;
        this.silent = silent;
    }
}
