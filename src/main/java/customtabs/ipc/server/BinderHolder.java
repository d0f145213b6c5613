/*
 * Wraps a remote binder so that asBinder can return it.
 */
package customtabs.ipc.server;

import android.os.IBinder;

public final class BinderHolder implements ICustomTabsServiceBase {
	public IBinder remote;

	@Override
	public final IBinder asBinder() {
		return remote;
	}
}
