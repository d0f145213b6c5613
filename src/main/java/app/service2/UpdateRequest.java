package app.service2;

/**
 * Who asked for a config update check, and whether to stay quiet about the result.
 */
public final class UpdateRequest {
    public boolean silent;
    public Object activity;
}
