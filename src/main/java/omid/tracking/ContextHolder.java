/*
 * Process-wide singleton holding one Context, assigned from outside this class.
 */
package omid.tracking;

import android.content.Context;

public final class ContextHolder {
    public static final ContextHolder instance = new ContextHolder();
    public Context context;
}
