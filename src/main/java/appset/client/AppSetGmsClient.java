/*
 * Configures BaseClient for the AppSet service by overriding the methods that supply its version
 * number, scope list, interface descriptor and start action. createServiceInterface turns a
 * connected binder into an AppSetServiceProxy. It reuses a same-process object when
 * queryLocalInterface returns one of that type. isFeatureEnabled reports the feature as enabled
 * unconditionally.
 */
package appset.client;

import app.ui.compat.AdRequestParams;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import core.api.ConnectionCallbacks;
import core.api.ResultListener;
import app.util.NamedVersion;
import app.common.BaseClient;

import appset.api.AppSetScopes;

public final class AppSetGmsClient extends BaseClient {
   @Override
   public final int getApiVersion() {
      return 212800000;
   }

   @Override
   public final NamedVersion[] getFeatures() {
      return AppSetScopes.allScopes;
   }

   @Override
   public final String getServiceDescriptor() {
      return "com.google.android.gms.appset.internal.IAppSetService";
   }

   public AppSetGmsClient(Context context, Looper looper, int id, AdRequestParams listenerBase, ConnectionCallbacks connectionListener, ResultListener resultListener) {
      super(context, looper, id, listenerBase, connectionListener, resultListener);
   }

   @Override
   public final boolean isFeatureEnabled() {
      return true;
   }

   @Override
   public final IInterface createServiceInterface(IBinder binder) {
      AppSetServiceProxy proxy;
      // A null binder yields a null interface rather than a proxy.
      if (binder == null) {
         proxy = null;
      } else {
         // This string matches the one getServiceDescriptor returns.
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
         if (localInterface instanceof AppSetServiceProxy) {
            proxy = (AppSetServiceProxy)localInterface;
         } else {
            // Otherwise, including when no local interface is found, a new proxy wraps the binder.
            proxy = new AppSetServiceProxy(binder);
         }
      }

      return proxy;
   }

   @Override
   public final String getStartServiceAction() {
      return "com.google.android.gms.appset.service.START";
   }
}
