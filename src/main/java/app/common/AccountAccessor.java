/*
 * Marker Binder interface type for account accessors; it declares no methods of its own.
 */
package app.common;

import android.os.IInterface;

public interface AccountAccessor extends IInterface {
}
