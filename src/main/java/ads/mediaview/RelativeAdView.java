/*
 * Abstract RelativeLayout base with a single protected no-argument constructor for subclasses.
 */
package ads.mediaview;

import android.widget.RelativeLayout;

public abstract class RelativeAdView extends RelativeLayout {

    protected RelativeAdView() {
        super(null);
    }
}
