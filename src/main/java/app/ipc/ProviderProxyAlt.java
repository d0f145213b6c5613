/*
 * Wraps an IBinder like ProviderProxy and offers two calls. Each writes a wrapper, a string, an
 * int and a second wrapper into a parcel from o0000o. It then passes the parcel to o0OoOo0 and
 * decodes the result with ParcelReader.readFrame.
 */
package app.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.b4;

import app.ads.AdFrame;
import app.ads.ObjectWrapper;
import app.ipc2.ParcelReader;

public final class ProviderProxyAlt extends b4 {

     public ProviderProxyAlt(IBinder binder, String className, int versionCode) {
        super(binder, className, versionCode);
    }

    public final AdFrame queryPaged(ObjectWrapper wrapper,String string,int n,ObjectWrapper wrapper1) throws RemoteException{
     Parcel parcel = this.o0000o();
     ParcelReader.writeWrapper(parcel,wrapper);
     parcel.writeString(string);
     parcel.writeInt(n);
     ParcelReader.writeWrapper(parcel,wrapper1);
     return ParcelReader.readFrame(this.o0OoOo0(parcel,3));
    }

    /**
     * Same argument layout as queryPaged; only the code given to o0OoOo0 differs, 2 here versus 3.
     */
    public final AdFrame queryRange(ObjectWrapper wrapper,String string,int n,ObjectWrapper wrapper1) throws RemoteException{
     Parcel parcel = this.o0000o();
     ParcelReader.writeWrapper(parcel,wrapper);
     parcel.writeString(string);
     parcel.writeInt(n);
     ParcelReader.writeWrapper(parcel,wrapper1);
     return ParcelReader.readFrame(this.o0OoOo0(parcel,2));
    }
}
