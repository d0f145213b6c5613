/*
 * Callback that receives the Activity an ad is shown on.
 */
package ads.listener2;

import android.app.Activity;

public interface ActivityListener {
    void onActivityReady(Activity activity);
}
//ads.listener2.ActivityListener.java
