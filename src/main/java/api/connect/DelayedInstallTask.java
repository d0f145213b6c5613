package api.connect;

/** The sign-in step of a connection; scheduler is told when it fails. */
public final class DelayedInstallTask {
    public final ConnectSource scheduler;

    public DelayedInstallTask(ConnectSource scheduler) {
        this.scheduler = scheduler;
    }
}
