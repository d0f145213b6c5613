/*
 * Static helpers for the ads code: a Handler bound to the main looper, dp-to-pixel conversion, a
 * set of ad class name constants, and a per-device key made by hashing ANDROID_ID with MD5.
 */
package ads.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.provider.Settings;
import android.util.TypedValue;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Client-side helpers of the ads SDK: dp conversion and the main-thread handler. */
public final class AdSizeUtils {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static int dpToPixels(DisplayMetrics metrics, int dp) {
        // applyDimension returns a float scaled by display density and the cast truncates; for
        // example, 50 dp at density 2.625 gives 131.25 and so 131 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    /** Ad classes whose loadAd caller is named in a request. */
    public static final String ADAPTER_CLASS_1 = "com.google.android.gms.ads.AdLoader";
    public static final String ADAPTER_CLASS_2 = "com.google.android.gms.ads.BaseAdView";
    public static final String ADAPTER_CLASS_3 = "com.google.android.gms.ads.interstitial.InterstitialAd";
    public static final String ADAPTER_CLASS_4 = "com.google.android.gms.ads.rewarded.RewardedAd";
    public static final String ADAPTER_CLASS_5 = "com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd";
    public static final String ADAPTER_CLASS_6 = "com.google.android.gms.ads.appopen.AppOpenAd";

    /** The device's test-device id: MD5 of ANDROID_ID ("emulator" without one), upper-case hex. */
    public static String getSizeKey(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            // getBytes uses the platform default charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest((id == null ? "emulator" : id).getBytes());
            // Signum 1 reads the 16-byte digest as a positive number, and %032X zero-pads on the
            // left so leading zero bytes survive, giving 32 upper-case hex digits.
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Callers get null when no MD5 provider is available and must handle it.
            return null;
        }
    }
}
