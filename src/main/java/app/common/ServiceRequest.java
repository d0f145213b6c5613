/*
 * Parcelable request that carries a client's ids, package name, scopes, extras, feature lists,
 * auth settings and account to a service. The constructor replaces null arrays and bundles with
 * empty ones, then resolves the account in one of two ways. Below protocol version 2 it asks the
 * held IAccountAccessor binder for the account; otherwise it stores the given binder and account
 * directly. Writing is delegated to ConfigStore.write and reading to the ConfigStore(8) CREATOR.
 */
package app.common;

import android.accounts.Account;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.ads.b4;

import app.common2.SafeParcelReader;
import app.parcel.AbstractSafeParcelable;
import app.util.NamedVersion;
import core.api.ConfigStore;

public final class ServiceRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ServiceRequest> CREATOR = new ConfigStore(8);
    /**
     * Shared empty arrays let null feature and scope arguments become non-null without allocating.
     */
    public static final NamedVersion[] EMPTY_FEATURES = new NamedVersion[0];
    public static final Scope[] EMPTY_SCOPES = new Scope[0];
    public Account account;
    public boolean allowed;
    public final String attributionTag;
    public IBinder binder;
    public final int clientId;
    public Bundle extras;
    public final int protocolVersion;
    public String packageName;
    public final int sdkVersion;
    public final int authType;
    public Scope[] scopes;
    public NamedVersion[] optionalFeatures;
    public NamedVersion[] requiredFeatures;
    public final boolean useAuth;

    public ServiceRequest(int protocolVersion, int sdkVersion, int clientId, String packageName,
                          IBinder binderHeld, Scope[] scopes, Bundle extras, Account account,
                          NamedVersion[] requiredFeatures, NamedVersion[] optionalFeatures,
                          boolean useAuth, int authType, boolean allowed, String attributionTag) {
        // Normalising here means readers of scopes, extras and both feature arrays never see null;
        // extras gets a fresh Bundle each time.
        scopes = scopes == null ? EMPTY_SCOPES : scopes;
        extras = extras == null ? new Bundle() : extras;
        requiredFeatures = requiredFeatures == null ? EMPTY_FEATURES : requiredFeatures;
        optionalFeatures = optionalFeatures == null ? EMPTY_FEATURES : optionalFeatures;

        this.protocolVersion = protocolVersion;
        this.sdkVersion = sdkVersion;
        this.clientId = clientId;
        if ("com.google.android.gms".equals(packageName)) {
            packageName = "com.google.android.gms";
        }
        this.packageName = packageName;
        // For protocol versions below 2 the binder field stays null and the account argument is
        // ignored. With a null binder the account also stays null, for example protocol 1 with no
        // binder.
        if (protocolVersion < 2) {
            // Older protocol versions resolve the account through the accessor binder
            if (binderHeld != null) {
                Account resolvedAccount = null;
                IBinder binder = binderHeld;
                // A same-process binder returns its local AccountAccessor; otherwise a BinderProxy
                // is built over the remote binder.
                IInterface accessor = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                AccountAccessor accessor1;
                if (accessor instanceof AccountAccessor) {
                    accessor1 = (AccountAccessor) accessor;
                } else {
                    accessor1 = new BinderProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 3);
                }
                if (accessor1 != null) {
                    // The caller's identity is cleared for the call and restored in finally, even
                    // when the remote side throws.
                    final long token = Binder.clearCallingIdentity();
                    try {
                        b4 proxy = accessor1 instanceof BinderProxy ? (BinderProxy) accessor1
                                : new BinderProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 3);
                        // The reply is read as an Account. If the remote process dies, the
                        // RemoteException is logged and resolvedAccount stays null.
                        Parcel parcel = proxy.o0OoOo0(proxy.o0000o(), 2);
                        resolvedAccount = (Account) SafeParcelReader.readParcelable(parcel, Account.CREATOR);
                        parcel.recycle();
                    } catch (RemoteException e) {
                        Log.w("AccountAccessor", "Remote account accessor probably died");
                    } finally {
                        Binder.restoreCallingIdentity(token);
                    }
                }
                this.account = resolvedAccount;
            }
        } else {
            this.binder = binderHeld;
            this.account = account;
        }
        this.scopes = scopes;
        this.extras = extras;
        this.optionalFeatures = optionalFeatures;
        this.requiredFeatures = requiredFeatures;
        this.useAuth = useAuth;
        this.authType = authType;
        this.allowed = allowed;
        this.attributionTag = attributionTag;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        ConfigStore.write(this, dest, flags);
    }
}
