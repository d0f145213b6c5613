package results;

// A result known at launch time (ActivityResultContract.SynchronousResult).
public final class SyncResult {
    public final Object value;

    public SyncResult(Object value) {
        this.value = value;
    }
}
