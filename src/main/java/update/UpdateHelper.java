package update;

/** Play Core's update-options builder as the caller keeps it: its result is not used. */
public final class UpdateHelper {
    public static void start() {
    }
}
