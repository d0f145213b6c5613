/*
 * Binder-style callback that receives an untyped events list and may throw RemoteException.
 */
package app.prefs;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IMeasurementCallback extends IInterface {
    void onEventsReceived(List list) throws RemoteException;
}
