package api.connect;

/**
 * Callback for two parameters.
 */
public interface PairCallback {
    /**
     * Arguments are untyped; implementers must cast them to the types they expect.
     */
    void invoke2(Object o1, Object o2);
}
