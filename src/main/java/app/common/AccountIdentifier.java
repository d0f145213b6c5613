package app.common;

/** Options of the telemetry client; EMPTY names no API. */
public final class AccountIdentifier {
    public static final AccountIdentifier EMPTY = new AccountIdentifier(null);

    public final String api;

    public AccountIdentifier(String api) {
        this.api = api;
    }
}
