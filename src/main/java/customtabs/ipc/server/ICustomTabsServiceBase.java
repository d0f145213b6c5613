/*
 * Server-side interface that adds nothing beyond IInterface.
 */
package customtabs.ipc.server;

import android.os.IInterface;

public interface ICustomTabsServiceBase extends IInterface {
}
