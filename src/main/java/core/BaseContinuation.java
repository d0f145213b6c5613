package core;

/** Base of a chain of work requests (WorkContinuation). */
public abstract class BaseContinuation {
    public final int kind;

    public BaseContinuation(int kind) {
        this.kind = kind;
    }
}
