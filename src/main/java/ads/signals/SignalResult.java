package ads.signals;

/** A generated ad signal. */
public final class SignalResult {
    public String signal;
}
