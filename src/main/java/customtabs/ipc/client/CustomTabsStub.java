/*
 * Abstract binder base whose zero flag constant the proxy reads when a transaction returns false.
 */
package customtabs.ipc.client;

import android.os.Binder;

public abstract class CustomTabsStub extends Binder implements ICustomTabsService {
	
	public static final int defaultFlags;
	
	static {
		defaultFlags = 0;
	}
}
