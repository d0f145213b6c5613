/*
 * Client side of the update service: each call packs a verification JSON string, an extras Bundle
 * and a callback binder into a Parcel and sends it as a one-way binder transaction.
 */
package app.update.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.update.callback.CompleteUpdateCallback;
import app.update.callback.UpdateInfoCallback;

public final class AppUpdateServiceProxy implements IAppUpdateService, IInterface {
	public final IBinder binder;

	public AppUpdateServiceProxy(IBinder binder) {
		this.binder = binder;
	}

	@Override
	public final IBinder asBinder() {
		return binder;
	}

	@Override
	public final void requestUpdateInfo(String verificationJson, Bundle extras, UpdateInfoCallback callback) throws RemoteException {
		var request = Parcel.obtain();
		// The token must match the descriptor checked by the receiving side, the same string
		// ServiceConnectedTask queries locally.
		request.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
		request.writeString(verificationJson);
		// Marks the following Bundle as present
		request.writeInt(1);
		// extras must not be null, since writeToParcel is called on it directly.
		extras.writeToParcel(request, 0);
		request.writeStrongBinder(callback);

		try {
			// Code 3 selects this request; FLAG_ONEWAY returns without waiting, so no reply Parcel
			// is passed.
			binder.transact(3, request, null, IBinder.FLAG_ONEWAY);
		} finally {
			// Recycling in finally returns the Parcel to the pool even when transact throws.
			request.recycle();
		}
	}

	@Override
	public final void requestCompleteUpdate(String verificationJson, Bundle extras, CompleteUpdateCallback callback) throws RemoteException {
		var request = Parcel.obtain();
		request.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
		request.writeString(verificationJson);
		// Marks the following Bundle as present
		request.writeInt(1);
		extras.writeToParcel(request, 0);
		request.writeStrongBinder(callback);

		try {
			// Same layout as requestUpdateInfo; only transaction code 2 differs.
			binder.transact(2, request, null, IBinder.FLAG_ONEWAY);
		} finally {
			request.recycle();
		}
	}
}
