package app.prefs;

// A consent status read from its one-character code.
public final class TaskUtils {
    public final ConsentStatus status;

    private TaskUtils(ConsentStatus status) {
        this.status = status;
    }

    public static TaskUtils lookup(String code) {
        return new TaskUtils(code == null || code.isEmpty() ? ConsentStatus.UNINITIALIZED : ConsentDefaults.statusOf(code.charAt(0)));
    }
}
