package app.update;

import android.content.Context;

import com.unity3d.scar.adapter.common.DispatchGroup;

import ads.listener2.AdFormat;
import app.ui2.AdLoadListener;

/** Base of the SCAR signal collectors: one signal per ad format, named or under a given name. */
public abstract class BaseListener {
    public final int kind;

    public BaseListener(int kind) {
        this.kind = kind;
    }

    public abstract void generateSignal(Context context, AdFormat format, DispatchGroup group, AdLoadListener result);

    public abstract void generateNamedSignal(Context context, String name, AdFormat format, DispatchGroup group,
            AdLoadListener result);

    /**
     * The consent values the app keeps in its default preferences (IAB TCF), as the spec lists
     * them: "bk" the key to give, "sk" the preference, "type" 0 a string, 1 an int.
     */
    public static android.os.Bundle fetchExtras(Context context, String spec) {
        android.os.Bundle extras = new android.os.Bundle();
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
        try {
            org.json.JSONArray items = new org.json.JSONArray(spec);
            for (int i = 0; i < items.length(); i++) {
                org.json.JSONObject item = items.getJSONObject(i);
                String key = item.getString("sk");
                if (!prefs.contains(key)) {
                    continue;
                }
                if (item.getInt("type") == 0) {
                    extras.putString(item.getString("bk"), prefs.getString(key, null));
                } else {
                    extras.putInt(item.getString("bk"), prefs.getInt(key, 0));
                }
            }
        } catch (org.json.JSONException e) {
            ads.core.AdsLog.warn("Bad consent data spec", e);
        }
        return extras;
    }
}
