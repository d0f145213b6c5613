package callbacks;

/** The name some callers use for app.tasks2.OnSuccessListener. */
public interface SuccessCallback extends app.tasks2.OnSuccessListener {
}
