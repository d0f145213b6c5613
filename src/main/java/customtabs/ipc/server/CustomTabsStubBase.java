/*
 * Abstract server-side binder base that holds a zero flag constant.
 */
package customtabs.ipc.server;

import android.os.Binder;

public abstract class CustomTabsStubBase extends Binder implements ICustomTabsServiceBase {
	public static final int defaultFlags;
	
	static {
		defaultFlags = 0;
	}
}
