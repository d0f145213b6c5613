/*
 * Wraps an IBinder and offers three query calls. Each call takes a parcel from the inherited
 * o0000o and writes a wrapper, a string and an int in that order. It then passes the parcel with a
 * fixed code to o0OoOo0 and decodes the returned parcel with ParcelReader.readFrame.
 */
package app.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.b4;

import app.ads.AdFrame;
import app.ads.ObjectWrapper;
import app.ipc2.ParcelReader;

public final class ProviderProxy extends b4 {
   public ProviderProxy(IBinder binder, String strategyName, int descriptorId) {
      super(binder, strategyName, descriptorId);
   }

   /**
    * Appends a second wrapper after the int and uses code 8. The write order must match the order
    * the reading side unpacks the parcel.
    */
   public final AdFrame queryWithExtra(ObjectWrapper wrapper, String string, int n, ObjectWrapper wrapper1) throws RemoteException {
      Parcel parcel = this.o0000o();
      ParcelReader.writeWrapper(parcel, wrapper);
      parcel.writeString(string);
      parcel.writeInt(n);
      ParcelReader.writeWrapper(parcel, wrapper1);
      return ParcelReader.readFrame(this.o0OoOo0(parcel, 8));
   }

   public final AdFrame queryItem(ObjectWrapper wrapper, String string, int n) throws RemoteException {
      Parcel parcel = this.o0000o();
      ParcelReader.writeWrapper(parcel, wrapper);
      parcel.writeString(string);
      parcel.writeInt(n);
      return ParcelReader.readFrame(this.o0OoOo0(parcel, 2));
   }

   /**
    * Writes the same arguments as queryItem and differs only in passing code 4 instead of 2.
    */
   public final AdFrame queryEntry(ObjectWrapper wrapper, String string, int n) throws RemoteException {
      Parcel parcel = this.o0000o();
      ParcelReader.writeWrapper(parcel, wrapper);
      parcel.writeString(string);
      parcel.writeInt(n);
      return ParcelReader.readFrame(this.o0OoOo0(parcel, 4));
   }
}
