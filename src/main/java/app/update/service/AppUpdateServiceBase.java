/*
 * Abstract base for service implementations, passing flag value zero to the remote stub
 * superclass.
 */
package app.update.service;

import app.ipc2.RemoteServiceStub;

public abstract class AppUpdateServiceBase extends RemoteServiceStub implements IAppUpdateService {
	public static final int DEFAULT_FLAGS = 0;

	protected AppUpdateServiceBase() {
		super((int) DEFAULT_FLAGS);
	}
}
