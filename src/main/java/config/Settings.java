package config;

// The measurement clock. Its readers only check that it is set and read System time themselves.
public interface Settings {
}
