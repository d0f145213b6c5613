package ads.signals;

import android.net.Uri;

import java.util.ArrayList;

/** Shared pieces of the native-ad signal steps. */
public final class AdSignalHelper {
    public static final ArrayList sharedList = new ArrayList();

    public static Uri withQueryParameter(Uri uri, String key, String value) {
        return uri.buildUpon().appendQueryParameter(key, value).build();
    }
}
