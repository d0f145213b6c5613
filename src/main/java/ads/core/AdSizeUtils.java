package ads.core;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/** Client-side helpers of the ads SDK: dp conversion and the main-thread handler. */
public final class AdSizeUtils {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static int dpToPixels(DisplayMetrics metrics, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }
}
