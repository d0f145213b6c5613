package ads.signals;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;

import com.google.android.gms.internal.ads.Ga;

import java.util.ArrayList;

/** Shared pieces of the native-ad signal steps. */
public final class AdSignalHelper {
    public static final ArrayList sharedList = new ArrayList();

    // One native ad's signal inputs: its views, and where the last click started and ended.
    public Context context;
    public Ga viewData;
    public Point clickSource;
    public Point clickData;

    public static Uri withQueryParameter(Uri uri, String key, String value) {
        return uri.buildUpon().appendQueryParameter(key, value).build();
    }
}
