/*
 * Represents one service binding shared by every ServiceConnection in its callbacks map, and is
 * itself the connection passed to the platform. bind builds the intent from the key, sets state 3
 * and calls bindService under a VM policy that VmPolicyHelper derives from the saved one on API 31
 * and above. A successful bind schedules message 1 after bindTimeoutMillis. A failed bind resets
 * the state and unbinds. The connect and disconnect callbacks cancel that message, store the
 * binder and component, and pass the event on to each callback while holding the supervisor's
 * connections lock.
 */
package app.common;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import compat.VmPolicyHelper;
import app.util.ConnectResult;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ConnectionRecord implements ServiceConnection {
	public final ConnectionSupervisor supervisor;
	public final ConnectionKey key;
	/**
	 * ConnectionHandler removes the record from the supervisor once this map is empty.
	 */
	public final HashMap callbacks;

	/**
	 * Starts at 2 and returns to 2 on disconnect; it is 3 while a bind awaits a callback and 1
	 * after connect.
	 */
	public int state;
	/**
	 * Holds the result of the last bindService call; ConnectionHandler unbinds only when it is
	 * true.
	 */
	public boolean bound;
	public IBinder binder;
	public ComponentName componentName;

	public ConnectionRecord(ConnectionSupervisor supervisor, ConnectionKey key) {
		this.supervisor = supervisor;
		this.key = key;
		this.callbacks = new HashMap();
		this.state = 2;
	}

	@Override
	public final void onBindingDied(ComponentName componentName) {
		// A dead binding is treated as a disconnect, so listeners are told and the state returns
		// to 2.
		this.onServiceDisconnected(componentName);
	}

	@Override
	public final void onServiceConnected(ComponentName componentName,
		IBinder iBinder) {
		synchronized (this.supervisor.connections) {
			// Cancels the bind timeout so a connection that arrived in time is not forced to
			// disconnect later.
			this.supervisor.handler.removeMessages(1, this.key);
			this.binder = iBinder;
			this.componentName = componentName;
			for (ServiceConnection sc : (Collection<ServiceConnection>) this.callbacks.values()) {
				sc.onServiceConnected(componentName, iBinder);
			}

			this.state = 1;
		}
	}

	@Override
	public final void onServiceDisconnected(ComponentName componentName) {
		synchronized (this.supervisor.connections) {
			this.supervisor.handler.removeMessages(1, this.key);
			this.binder = null;
			this.componentName = componentName;
			for (ServiceConnection sc : (Collection<ServiceConnection>) this.callbacks.values()) {
				sc.onServiceDisconnected(componentName);
			}

			this.state = 2;
		}
	}

	public static ConnectResult bind(ConnectionRecord record, String caller,
		Executor executor) {
		Intent intent;
		try {
			// On ConnectionFailure the state is untouched and nothing is bound.
			intent = record.key.createIntent(record.supervisor.context);
		} catch (ConnectionFailure f) {
			return f.result;
		}

		record.state = 3;

		// Saved so the finally block restores it whether bindService returns normally or throws.
		StrictMode.VmPolicy savedPolicy = StrictMode.getVmPolicy();

		if (Build.VERSION.SDK_INT >= 31) {
			StrictMode.VmPolicy opt = VmPolicyHelper.configure(
				new StrictMode.VmPolicy.Builder(savedPolicy)
			)
				.build();
			StrictMode.setVmPolicy(opt);
		}

		ConnectResult result;
		try {
			// The assignment stores the outcome in bound, and ConnectionHandler relies on that
			// value later.
			if (record.bound = record.supervisor.serviceConnector.bindService(
				record.supervisor.context,
				caller,
				intent,
				record,
				4225,
				executor
			)) {
				// Schedule the timeout in case no connection callback arrives
				Message msg = record.supervisor.handler.obtainMessage(1, record.key);
				record.supervisor.handler.sendMessageDelayed(
					msg,
					record.supervisor.bindTimeoutMillis
				);
				result = ConnectResult.SUCCESS;
			} else {
				record.state = 2;
	
				// An IllegalArgumentException from this unbind is ignored, so the failure result
				// is still returned.
				try {
					record.supervisor.serviceConnector.unbindService(record.supervisor.context, record);
				} catch (IllegalArgumentException iae) {
				}
	
				result = new ConnectResult(16);
			}
		} finally {
			StrictMode.setVmPolicy(savedPolicy);
		} 

		return result;
	}
}
