package app.common;

import android.os.IBinder;
import android.os.IInterface;

/** Proxy for IGmsServiceBroker: holds the bound service binder. */
public final class ServiceBrokerProxy implements IInterface {
    public final IBinder binder;

    public ServiceBrokerProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
