/*
 * Relays ad lifecycle events to a delegate listener, reading the delegate only while holding a
 * private lock. Events that arrive while no delegate is set are dropped. Before the load and
 * load-failure events are forwarded, each of them asks the BaseAdView held by the b2 source for a
 * VideoController. It then hands that controller, or null, to the sm holder taken from the same
 * source.
 */
package app.ads.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.b2;
import com.google.android.gms.internal.ads.sm;

import ads.response.AdErrorJson;
import ads.response.AdEventListener;
import ads.core.AdsLog;

public final class ForwardingAdListener extends AdEventListener {
    /**
     * Null until assigned. Every callback checks it under the lock and skips forwarding when it is
     * null.
     */
    public AdEventListener delegate;
    public final Object lock;
    public final b2 source;

    public ForwardingAdListener(b2 interestListAdapter) {
        this.source = interestListAdapter;
        this.lock = new Object();
    }

    @Override
    public final void onAdClosed() {
        synchronized (this.lock) {
            if (this.delegate != null) this.delegate.onAdClosed();
        }
    }

    @Override
    public final void onAdLeftApplication() {
        synchronized (this.lock) {
            if (this.delegate != null) this.delegate.onAdLeftApplication();
        }
    }

    @Override
    public final void onAdFailedToLoad(AdErrorJson errorInfo) {
        b2 adapter = this.source;
        VideoController controller = null;
        // Both casts assume the source's fields hold these types; a mismatch throws
        // ClassCastException before anything is forwarded.
        sm holder = (sm) adapter.OooO0OO;
        BaseAdView manager = (BaseAdView) adapter.OooO;
        if (manager != null) {
            try {
                // keeps the catch clause valid for a call that declares no RemoteException
                if (false) {
                    throw (RemoteException) null;
                }
                controller = manager.getAdapterStatus();
            } catch (RemoteException e) {
                AdsLog.warnWithLocation("#007 Could not call remote method.", e);
            }
        }
        // Runs outside the lock and before the delegate is told, so the holder gets the controller
        // even when no delegate is set. It gets null instead when there is no manager or the
        // remote call failed.
        holder.OooOo(controller);
        synchronized (this.lock) {
            if (this.delegate != null) this.delegate.onAdFailedToLoad(errorInfo);
        }
    }

    @Override
    public final void onAdOpened() {
        synchronized (this.lock) {
            if (this.delegate != null) this.delegate.onAdOpened();
        }
    }

    @Override
    public final void onAdLoaded() {
        b2 adapter = this.source;
        VideoController controller = null;
        sm holder = (sm) adapter.OooO0OO;
        BaseAdView manager = (BaseAdView) adapter.OooO;
        if (manager != null) {
            try {
                // keeps the catch clause valid for a call that declares no RemoteException
                if (false) {
                    throw (RemoteException) null;
                }
                controller = manager.getAdapterStatus();
            } catch (RemoteException e) {
                AdsLog.warnWithLocation("#007 Could not call remote method.", e);
            }
        }
        // Same step as in onAdFailedToLoad: the holder is updated first, and only then does the
        // delegate hear of the load.
        holder.OooOo(controller);
        synchronized (this.lock) {
            if (this.delegate != null) this.delegate.onAdLoaded();
        }
    }

    @Override
    public final void onAdClicked() {
        synchronized (this.lock) {
            if (this.delegate != null) this.delegate.onAdClicked();
        }
    }
}
