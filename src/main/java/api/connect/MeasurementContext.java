package api.connect;

import android.os.Handler;

import app.ipc2.RemoteServiceStub;

/**
 * Sign-in callbacks stub (type 1) that hands each response to its handler's thread.
 */
public abstract class MeasurementContext extends RemoteServiceStub {
    public Handler handler;

    protected MeasurementContext() {
        super(1);
    }
}
