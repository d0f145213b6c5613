/*
 * Holder for the callback that receives a key's results; when the callback is null, dispatch
 * stores the result in the registry's Bundle instead.
 */
package androidx.activity.result;

// ActivityResultRegistry.CallbackAndContract.
public final class uff80uffa2uff97uffc2uffc2uffc2uff97uffc2uff9a {
    public final uffa3uffa3uffa2uffc2uffb0uffa2uff84uffa5uff80 OooO00o;

    public uff80uffa2uff97uffc2uffc2uffc2uff97uffc2uff9a(uffa3uffa3uffa2uffc2uffb0uffa2uff84uffa5uff80 callback) {
        this.OooO00o = callback;
    }
}
