package work;

/** A WorkDatabase schema migration from one version to the next; kind picks its SQL. */
public final class StateCode {
    public final int startVersion;
    public final int endVersion;
    public final int kind;

    public StateCode(int startVersion, int endVersion, int kind) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
        this.kind = kind;
    }
}
