/*
 * Produces an offline-utilities object from the context and config through three AdServiceCall
 * overrides: a null fallback, a direct call on the shared clientApi, and a remote path that loads
 * a creator from the ads module and calls it over a binder.
 */
package app.ads.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.n9;
import com.google.android.gms.internal.ads.pa;
import com.google.android.gms.internal.ads.qa;
import com.google.android.gms.internal.ads.ra;

import ads.core.AdsException;
import ads.core.AdsLog;
import app.ads.ObjectWrapper;

public final class OfflineUtilsCreatorLoader extends AdServiceCall {
    public final Context context;
    public final n9 config;

    public OfflineUtilsCreatorLoader(Context context, n9 n9Var) {
        this.context = context;
        this.config = n9Var;
    }

    @Override
    public final Object createFallback() {
        return null;
    }

    @Override
    public final Object callClientApi() {
        return AdServiceCall.clientApi.createOfflineUtils(new ObjectWrapper(this.context), this.config, 241806000);
    }

    @Override
    public final Object callRemote() {
        ObjectWrapper wrapper = new ObjectWrapper(this.context);
        // Any failure while loading or calling the remote creator yields null.
        try {
            ra creator;
            try {
                // Any exception from loading the module or instantiating the creator class is
                // rewrapped as AdsException, so the outer catch turns it into null.
                IBinder binder = AdsLog.loadAdsModule(this.context).instantiate("com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl");
                int i = qa.OooOOO;
                IInterface queryLocalInterface;
                if (binder == null) {
                    creator = null;
                } else {
                    queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
                    // A same-process binder returns its own ra implementation; otherwise the
                    // binder is wrapped in a pa proxy under the same interface descriptor.
                    creator = queryLocalInterface instanceof ra ? (ra) queryLocalInterface : new pa(binder, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator", 0);
                }
            } catch (Exception e) {
                throw new AdsException(e);
            }
            // If the module returned no binder, creator is null and this call throws
            // NullPointerException, which the outer catch maps to null.
            return ((pa) creator).o00OoO0o(wrapper, this.config);
        } catch (AdsException | RemoteException | NullPointerException unused) {
            return null;
        }
    }
}
