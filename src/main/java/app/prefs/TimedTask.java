package app.prefs;

public final class TimedTask {
}
