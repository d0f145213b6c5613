/*
 * Wraps an IBinder and sends transactions through it, returning the reply parcel for the caller to
 * read. transactAndRead consumes the request parcel, and the caller owns the returned reply and
 * must recycle it.
 */
package app.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy implements AppSetInterface, IInterface {
   public final IBinder binder;

   public ServiceProxy(IBinder binder) {
      this.binder = binder;
   }

   public final IBinder asBinder() {
      return this.binder;
   }

   // Sends the request parcel and returns the reply; the request parcel is always recycled.
   public final Parcel transactAndRead(Parcel data, int code) throws RemoteException {
      Parcel reply = Parcel.obtain();

      try {
         this.binder.transact(code, data, reply, 0);
         // Rethrows any exception the remote side wrote into the reply, so a reply is returned
         // only after a successful call.
         reply.readException();
      } catch (RuntimeException e) {
         reply.recycle();
         throw e;
      } finally {
         data.recycle();
      }

      return reply;
   }
}
