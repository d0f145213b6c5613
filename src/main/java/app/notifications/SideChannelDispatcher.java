package app.notifications;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * Hands side-channel notifications to listener services on its own thread. No side-channel
 * listener is bound in this app, so the tasks it receives go nowhere.
 */
public final class SideChannelDispatcher {
    public final Handler handler;

    public SideChannelDispatcher(Context context) {
        HandlerThread thread = new HandlerThread("NotificationSideChannel");
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }
}
