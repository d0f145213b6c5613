package app.prefs;

// Switch map over the ConsentStatus ordinals: POLICY 1, DENIED 2, GRANTED 3, UNINITIALIZED 0.
public final class PolicyMapper {
    public static final int[] stateOrdinals = new int[ConsentStatus.values().length];

    static {
        stateOrdinals[ConsentStatus.POLICY.ordinal()] = 1;
        stateOrdinals[ConsentStatus.DENIED.ordinal()] = 2;
        stateOrdinals[ConsentStatus.GRANTED.ordinal()] = 3;
    }
}
