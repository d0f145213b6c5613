// Stand-in for the Unity Ads SDK banner (com.unity3d.services.banners.BannerView): a plain grey
// placeholder of the requested size in dp; load() shows it.
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.widget.RelativeLayout;

public class BannerView extends RelativeLayout {
    private final String placementId;
    private final UnityBannerSize size;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
        setBackgroundColor(Color.LTGRAY);
        setVisibility(GONE);
    }

    public String getPlacementId() {
        return placementId;
    }

    public UnityBannerSize getSize() {
        return size;
    }

    public void load() {
        float d = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.getWidth() * d));
        setMinimumHeight((int) (size.getHeight() * d));
        setVisibility(VISIBLE);
    }

    public void destroy() {
        removeAllViews();
    }
}
