/*
 * Marker interface extending IInterface, implemented by both ServiceProxy and ServiceStub.
 */
package app.binder;

import android.os.IInterface;

public interface AppSetInterface extends IInterface {
}
