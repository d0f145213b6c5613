/*
 * Declares three view callbacks; only the attach callback receives the View itself.
 */
package app.ads.internal;

import android.view.View;

public interface ViewListener {
    void onViewAttached(View pView);

    void onViewDetached();

    void onViewUpdated();
}
