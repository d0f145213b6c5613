// Stand-in for a browser's Custom Tabs service (ICustomTabsService): warmUp, newSession, requestPostMessageChannel, postMessage.
package android.support.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class BrowserCustomTabsService extends Binder {
    public static final String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";

    public boolean warmedUp;
    // Each session's post-message origin (null until a channel is requested).
    public final HashMap<IBinder, Uri> sessions = new HashMap<>();
    public final List<String> messages = new ArrayList<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < 2 || code > 8) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        int result;
        switch (code) {
            case 2:
                // Only sets warmedUp; a browser's service would start its own process ahead of a
                // launch, and the long flags argument is read and dropped.
                data.readLong();
                warmedUp = true;
                result = 1;
                break;
            case 3:
                sessions.put(data.readStrongBinder(), null);
                result = 1;
                break;
            case 7: {
                IBinder session = data.readStrongBinder();
                Uri origin = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
                result = sessions.containsKey(session) && origin != null ? 1 : 0;
                if (result == 1) {
                    sessions.put(session, origin);
                }
                break;
            }
            case 8: {
                IBinder session = data.readStrongBinder();
                String message = data.readString();
                if (data.readInt() != 0) {
                    Bundle.CREATOR.createFromParcel(data);
                }
                // 0 is RESULT_SUCCESS; -3 (messaging error) when no channel was opened.
                if (sessions.get(session) != null) {
                    // The message is only kept in messages, not sent to the session's page as a
                    // browser would, and the extras bundle is ignored.
                    messages.add(message);
                    result = 0;
                } else {
                    result = -3;
                }
                break;
            }
            default:
                return false;
        }
        reply.writeNoException();
        reply.writeInt(result);
        return true;
    }
}
