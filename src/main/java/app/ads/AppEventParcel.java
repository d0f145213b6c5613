/*
 * Carries a boolean flag, an app event listener and a raw binder across a Parcel. The constructor
 * turns the listener binder into an AppEventListener, and writeToParcel opens a header, writes the
 * three fields under ids 1 to 3 in order, and closes the header from the position it began at.
 */
package app.ads;

import app.ui.compat.ParcelCreatorFactory;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.n4;

import app.ads.client.AppEventListenerProxy;
import app.ads.client.AppEventListener;

import safeparcel.uff82uffb7uff80uffb6uff9auffc3uffc2uff93uffb0;

import profile.ParcelWriter;

/**
 * Parcelable holding a flag, an app event listener and a binder.
 */
public final class AppEventParcel extends uff82uffb7uff80uffb6uff9auffc3uffc2uff93uffb0 {

    public static final Parcelable.Creator<AppEventParcel> CREATOR = new ParcelCreatorFactory(18);

    public final boolean flag;
    public final AppEventListener listener;
    public final IBinder binder;

    public AppEventParcel(boolean flag, IBinder listenerBinder, IBinder binder) {
        this.flag = flag;
        AppEventListener resolved;
        if (listenerBinder != null) {
            // Reading the field initializes n4 before the lookup
            int ignored = n4.OooOOOO;
            // A binder from this process returns its local object here; a remote binder yields
            // null, which is not an AppEventListener and so gets wrapped in a proxy.
            IInterface local = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            resolved = local instanceof AppEventListener
                ? (AppEventListener) local
                : new AppEventListenerProxy(listenerBinder);
        } else {
            // With no listener binder, listener stays null and writeToParcel then writes a null
            // binder for id 2.
            resolved = null;
        }
        this.listener = resolved;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginHeader(dest, 20293);
        // Field 1 is declared four bytes long, matching the single int written for the flag next.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(flag ? 1 : 0);
        ParcelWriter.writeBinder(dest, 2, listener == null ? null : listener.asBinder());
        ParcelWriter.writeBinder(dest, 3, binder);
        ParcelWriter.finishHeader(dest, start);
    }
}
