package app.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ads.response.AdapterResponse;

/**
 * A FrameLayout that accepts media content and an image scale type
 * without applying them.
 */
public final class MediaAdView extends FrameLayout {

    /**
     * Constructs a MediaAdView with a given context.
     *
     * @param context the Context to use
     */
    public MediaAdView(Context context) {
        // Nothing is stored, so setMediaContent and setImageScaleType never change the view or add
        // children.
        super(context);
    }

    /**
     * Accepts media content; this view ignores it.
     *
     * @param content the AdapterResponse to accept
     */
    public void setMediaContent(AdapterResponse content) {
    }

    /**
     * Accepts an image scale type; this view ignores it.
     *
     * @param scaleType the scale type to accept
     */
    public void setImageScaleType(ImageView.ScaleType scaleType) {
    }
}
