/*
 * Contract for the update service's two requests, each taking a verification JSON string, an
 * extras Bundle and a callback; AppUpdateServiceProxy implements it across processes.
 */
package app.update.service;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.update.callback.CompleteUpdateCallback;
import app.update.callback.UpdateInfoCallback;

public interface IAppUpdateService extends IInterface {
	void requestCompleteUpdate(String verificationJson, Bundle extras, CompleteUpdateCallback callback) throws RemoteException;
	void requestUpdateInfo(String verificationJson, Bundle extras, UpdateInfoCallback callback) throws RemoteException;
}
