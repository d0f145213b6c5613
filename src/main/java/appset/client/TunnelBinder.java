package appset.client;

import android.app.Service;
import android.os.Binder;

/**
 * Local binder that hands bound clients the service itself.
 */
public final class TunnelBinder extends Binder {
    public final Service service;

    public TunnelBinder(Service service) {
        this.service = service;
    }
}
