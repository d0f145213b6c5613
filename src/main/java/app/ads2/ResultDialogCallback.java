/*
 * Shows the response id of a closed ad inspector as a message through ConfigStore.showMessage,
 * using the stored context.
 */
package app.ads2;

import android.content.Context;

import app.ads.client.AdInspectorClosedListenerStub;
import app.ads.client.ResponseInfoParcel;

public final class ResultDialogCallback extends AdInspectorClosedListenerStub {

    public final Context context;

    public final ConfigStore owner;

    public ResultDialogCallback(ConfigStore owner, Context context) {
        this.context = context;
        this.owner = owner;
    }

    @Override
    public final void onAdInspectorClosed(ResponseInfoParcel response) {
        // A null response ends the callback without showing anything.
        if (response == null) {
            return;
        }
        ConfigStore.showMessage(this.context, response.responseId, true, true);
    }
}
