// Stand-in for Google Play services' AdvertisingIdClient.getAdvertisingIdInfo
// (play-services-ads-identifier). Without Play services it fails as the real one does; with it,
// it reports no id and limited ad tracking, since the id service is not rebuilt here.
package app.timeout;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AdIdProvider {
    private AdIdProvider() {
    }

    public static AdIdInfo getAdIdInfo(Context context) throws PackageManager.NameNotFoundException {
        context.getPackageManager().getPackageInfo("com.android.vending", 0);
        return new AdIdInfo(null, true);
    }
}
