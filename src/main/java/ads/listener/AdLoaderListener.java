/*
 * Listener reporting an ad load either as an error message or as a DelayedTask.
 */
package ads.listener;

import app.tunnel2.DelayedTask;

public abstract class AdLoaderListener {
    public abstract void onError(String error);

    public abstract void onLoaded(DelayedTask nativeAdHolder);
}
