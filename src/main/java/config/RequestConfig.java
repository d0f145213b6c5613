package config;

/** Global request configuration of the ads SDK; the app keeps the defaults. */
public class RequestConfig {
}
