package callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * A Custom Tabs session's callback binder, handed to the browser with each session call.
 */
public class CallbackBinder extends Binder implements IInterface {

    public CallbackBinder() {
        attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
