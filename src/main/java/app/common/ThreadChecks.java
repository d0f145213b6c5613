package app.common;

/** Same checks as Preconditions. */
public final class ThreadChecks extends Preconditions {
}
