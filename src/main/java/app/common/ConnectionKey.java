/*
 * Identifies a bindable service by intent action and package. It is the map key under which
 * ConnectionSupervisor shares one binding.
 */
package app.common;

import android.content.Context;
import android.content.Intent;

import java.util.Arrays;

/**
 * Names the service a supervisor binds to: an intent action within a package.
 */
public final class ConnectionKey {
    public final String action;
    public final String packageName;

    public ConnectionKey(String action, String packageName) {
        this.action = action;
        this.packageName = packageName;
    }

    /**
     * Builds an explicit intent: the action is limited to packageName, so only that package's
     * service can match it.
     */
    public final Intent createIntent(Context context) throws ConnectionFailure {
        return new Intent(action).setPackage(packageName);
    }

    /**
     * Compares both fields with null-safe equality, consistent with hashCode. Two keys built
     * separately for the same service therefore reach the same supervisor record.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ConnectionKey)) {
            return false;
        }
        ConnectionKey other = (ConnectionKey) obj;
        return Preconditions.equal(action, other.action) && Preconditions.equal(packageName, other.packageName);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{action, packageName});
    }

    /**
     * Only the action appears, which is also what the supervisor's exception messages show for a
     * key.
     */
    @Override
    public final String toString() {
        return action;
    }
}
