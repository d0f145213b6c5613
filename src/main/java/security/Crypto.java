package security;

/** The name the time-limit code uses for config.CryptoUtils (same cipher as the config file). */
public final class Crypto extends config.CryptoUtils {
}
