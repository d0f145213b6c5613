/*
 * Abstract Binder base for the service side, with TRANSACTION_DEFAULT fixed at 0.
 */
package app.binder;

import android.os.Binder;
import android.os.IInterface;

public abstract class ServiceStub extends Binder implements AppSetInterface, IInterface {
    public static final int TRANSACTION_DEFAULT;

    static {
        TRANSACTION_DEFAULT = 0;
    }
}
