package customtabs.ipc.client;

import callback.CallbackBinder;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side proxy that marshals calls to a remote custom tabs service binder.
 */
public final class CustomTabsServiceProxy implements ICustomTabsService {
	
	/**
	 * Every call transacts on this binder, so it must be set before any method is used.
	 */
	public IBinder remote;

	@Override
	public final IBinder asBinder() {
		return remote;
	}

	/**
	 * Asks the remote service to warm up.
	 *
	 * @return true if the remote service reported success.
	 */
	public final boolean warmUp() throws RemoteException {
		final Parcel data = Parcel.obtain();
		final Parcel reply = Parcel.obtain();
		try {
			// The token and the order of the writes below must match what the remote side reads
			// for transaction code 2.
			data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
			data.writeLong(0L);
			if (!remote.transact(2, data, reply, 0)) {
				int ignored = CustomTabsStub.defaultFlags;
			}
			// Rethrows any exception the remote side wrote, before the result is read.
			reply.readException();
			return reply.readInt() != 0;
		} finally {
			// Both parcels are recycled even when the call throws.
			reply.recycle();
			data.recycle();
		}
	}

	/**
	 * Sends a named request with extras to the service for the given session.
	 *
	 * @return the result code returned by the remote service.
	 */
	public final int sendCommand(CallbackBinder callback, String tokenKey, final Bundle bundle) throws RemoteException {
		final Parcel data = Parcel.obtain();
		final Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
			data.writeStrongBinder(callback);
			data.writeString(tokenKey);
			// 1 marks that a Bundle follows; bundle is written unconditionally, so it must not be
			// null.
			data.writeInt(1);
			bundle.writeToParcel(data, 0);
			if (!remote.transact(8, data, reply, 0)) {
				int ignored = CustomTabsStub.defaultFlags;
			}
			reply.readException();
			return reply.readInt();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	/**
	 * Sends an optional URI to the service for the given session.
	 *
	 * @param callback The session's callback binder.
	 * @param uri The URI to send, may be null.
	 * @return true if the remote service reported success.
	 */
	public final boolean sendUri(CallbackBinder callback, final Uri uri) throws RemoteException {
		final Parcel data = Parcel.obtain();
		final Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
			data.writeStrongBinder(callback);
			// Presence flag: 1 followed by the Uri, or 0 alone when uri is null.
			if (uri != null) {
				data.writeInt(1);
				uri.writeToParcel(data, 0);
			} else
				data.writeInt(0);
			if (!remote.transact(7, data, reply, 0)) {
				int ignored = CustomTabsStub.defaultFlags;
			}
			reply.readException();
			return reply.readInt() != 0;
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	/**
	 * Registers a new session identified by the given callback binder.
	 *
	 * @param callback The session's callback binder.
	 * @return true if the remote service reported success.
	 */
	public final boolean newSession(final CallbackBinder callback) throws RemoteException {
		final Parcel data = Parcel.obtain();
		final Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
			data.writeStrongBinder(callback);
			if (!remote.transact(3, data, reply, 0)) {
				int ignored = CustomTabsStub.defaultFlags;
			}
			reply.readException();
			return reply.readInt() != 0;
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
}
