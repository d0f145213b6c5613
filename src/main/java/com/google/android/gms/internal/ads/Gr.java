package com.google.android.gms.internal.ads;

import android.os.RemoteException;

// GASS clearcut logger: OooO0O0 tells whether it is connected, OooO00o is the remote log event.
public final class Gr {
    public boolean OooO0O0;
    public Event OooO00o;

    public interface Event {
        void o000O0Oo(byte[] payload) throws RemoteException;

        void o000oo(int eventCode) throws RemoteException;

        void OooOoo(int value) throws RemoteException;

        void o00OOOO() throws RemoteException;

        void OooO0OO() throws RemoteException;
    }
}
