/*
 * Abstract holder of seven shared StateCode constants, one per work state, each built from three
 * ints; the third argument runs 0 through 6 in declaration order.
 */
package work;

public abstract class WorkStates {

    public static final StateCode ENQUEUED = new StateCode(1, 2, 0);
    public static final StateCode RUNNING = new StateCode(3, 4, 1);
    public static final StateCode SUCCEEDED = new StateCode(4, 5, 2);
    public static final StateCode FAILED = new StateCode(6, 7, 3);
    public static final StateCode CANCELLED = new StateCode(7, 8, 4);
    public static final StateCode BLOCKED = new StateCode(8, 9, 5);
    public static final StateCode PAUSED = new StateCode(11, 12, 6);

}
