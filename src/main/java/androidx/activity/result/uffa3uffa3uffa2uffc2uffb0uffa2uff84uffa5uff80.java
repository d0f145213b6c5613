/*
 * Single-method callback that receives a dispatched result, here the raw Intent.
 */
package androidx.activity.result;

// ActivityResultCallback.
public interface uffa3uffa3uffa2uffc2uffb0uffa2uff84uffa5uff80 {
    void OooO00o(Object result);
}
