/*
 * Abstract ViewGroup whose protected constructor passes a null Context to ViewGroup.
 */
package core.ui;

import android.view.ViewGroup;

public abstract class ViewGroupBase extends ViewGroup {
    protected ViewGroupBase() {
        super(null);
    }
}
