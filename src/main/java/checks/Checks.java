package checks;

/** Same checks as app.common.Preconditions. */
public final class Checks extends app.common.Preconditions {
}
