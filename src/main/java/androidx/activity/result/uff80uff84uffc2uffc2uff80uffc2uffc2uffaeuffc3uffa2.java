/*
 * Routes an activity result by request code: the code maps to a key, and the key to a registered
 * callback holder. A result goes straight to the callback only when the key is marked started and
 * a callback exists; otherwise the raw Intent is parked in a Bundle under the key.
 */
package androidx.activity.result;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// ActivityResultRegistry (androidx.activity 1.2+; the linked 1.0.0 has none).
public abstract class uff80uff84uffc2uffc2uff80uffc2uffc2uffaeuffc3uffa2 {
    /**
     * Request code to key; a code with no entry makes dispatch return false.
     */
    public final Map<Integer, String> OooO0O0 = new HashMap<>();
    public final Map<String, uff80uffa2uff97uffc2uffc2uffc2uff97uffc2uff9a> OooO0o = new HashMap<>();
    /**
     * Keys marked started; a key is removed when a result for it is dispatched.
     */
    public final ArrayList<String> OooO0o0 = new ArrayList<>();
    public final Map<String, Object> OooO0oO = new HashMap<>();
    public final Bundle OooO0oo = new Bundle();

    // dispatchResult. No contract type is linked, so the returned Intent is the result.
    public final boolean OooO00o(int requestCode, int resultCode, Intent data) {
        String key = OooO0O0.get(requestCode);
        if (key == null) {
            return false;
        }
        uff80uffa2uff97uffc2uffc2uffc2uff97uffc2uff9a pair = OooO0o.get(key);
        // remove both tests and clears the started mark, so each mark lets at most one result
        // through to the callback; otherwise the key's entry in OooO0oO is dropped and the Intent
        // is stored in the Bundle.
        if (OooO0o0.remove(key) && pair != null && pair.OooO00o != null) {
            pair.OooO00o.OooO00o(data);
        } else {
            OooO0oO.remove(key);
            OooO0oo.putParcelable(key, data);
        }
        return true;
    }
}
