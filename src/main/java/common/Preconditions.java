package common;

/** Same checks as app.common.Preconditions. */
public final class Preconditions extends app.common.Preconditions {
}
