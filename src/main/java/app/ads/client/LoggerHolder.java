package app.ads.client;

/** Request configuration sent to the ads settings manager. */
public final class LoggerHolder {
}
