/*
 * Callback interface whose onEvent receives an ObjectList and may throw RemoteException.
 */
package app.prefs;

import android.os.IInterface;
import android.os.RemoteException;

public interface EventCallback extends IInterface {
    void onEvent(ObjectList objectList) throws RemoteException;
}
