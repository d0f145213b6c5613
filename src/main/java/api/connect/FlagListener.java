package api.connect;

/** Told when the process moves to the background (true) or foreground (false). */
public interface FlagListener {
    void sendFlag(boolean background);
}
