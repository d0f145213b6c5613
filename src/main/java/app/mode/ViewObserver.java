/*
 * Abstract base for starting and stopping observation of a view.
 */
package app.mode;

import android.view.View;

public abstract class ViewObserver {

    public abstract void trackView(View view);
    public abstract void untrackView();
}
