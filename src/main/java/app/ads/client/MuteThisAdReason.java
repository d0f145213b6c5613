package app.ads.client;

import android.os.IInterface;
import android.os.RemoteException;

/** Why the user muted an ad (IMuteThisAdReason). */
public interface MuteThisAdReason extends IInterface {
    String getDescription() throws RemoteException;

    String getReasonId() throws RemoteException;
}
