/*
 * Receives result bundles from the update service, for update info and completion.
 */
package app.update.service;

import android.os.Bundle;
import android.os.IInterface;

public interface AppUpdateCallback extends IInterface {

	void onInfoResult(Bundle data);
	void onCompleteResult(Bundle data);
}
