/*
 * Handles two kinds of message for the supervisor's per-key connection records. Message 0 evicts a
 * record whose callback map is empty, unbinding it first if it is bound. Message 1 fires after a
 * bind has waited too long and forces a disconnect on a record still in state 3. Both cases take
 * the supervisor's connections lock, which ConnectionRecord's callbacks also take, so eviction,
 * timeout and connect or disconnect callbacks never interleave.
 */
package app.common;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public final class ConnectionHandler implements Handler.Callback {
	public final ConnectionSupervisor owner;

	public ConnectionHandler(ConnectionSupervisor owner) {
		this.owner = owner;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		switch (msg.what) {
			// Drop a connection that has no callbacks left, unbinding it if bound
			case 0: {
				synchronized (this.owner.connections) {
					ConnectionKey key = (ConnectionKey) msg.obj;
					ConnectionRecord record = (ConnectionRecord) this.owner.connections.get(
						key
					);
					// A record that gained a callback after this message was queued is left alone.
					if (record != null && record.callbacks.isEmpty()) {
						if (record.bound) {
							ConnectionKey recordKey = record.key;
							ConnectionSupervisor supervisor = record.supervisor;

							// Cancels any pending timeout for this key so it cannot act on a
							// record that is no longer bound.
							supervisor.handler.removeMessages(1, recordKey);

							supervisor.serviceConnector.unbindService(supervisor.context, record);

							record.bound = false;
							record.state = 2;
						}

						this.owner.connections.remove(key);
					}
				}

				return true;
			}

			// Binding timed out while still connecting
			case 1: {
				synchronized (this.owner.connections) {
					ConnectionKey key = (ConnectionKey) msg.obj;
					ConnectionRecord record =
						(ConnectionRecord) this.owner.connections.get(key);

					// Only ConnectionRecord.bind sets state 3, and either connection callback
					// replaces it, so a record that already got a callback is skipped.
					if (record != null && record.state == 3) {
						Log.e(
							"GmsClientSupervisor",
							"Timeout waiting for ServiceConnection callback " +
							String.valueOf(key),
							new Exception()
						);

						ComponentName componentName = record.componentName;
						// With no callback ever received, the record has no component yet, so one
						// is built from the key's package with the class name "unknown".
						if (componentName == null) {
							String packageName = key.packageName;
							Checks.checkNotNull(packageName);
							componentName = new ComponentName(packageName, "unknown");
						}

						record.onServiceDisconnected(componentName);
					}
				}

				return true;
			}

			default:
				// Returning false lets the Handler run its own handling for other message codes.
				return false;
		}
	}
}
