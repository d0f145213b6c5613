/*
 * Interface for the custom tabs service that adds nothing beyond IInterface.
 */
package customtabs.ipc.client;

import android.os.IInterface;

public interface ICustomTabsService extends IInterface {

}
