package ads.signals;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.google.android.gms.internal.ads.Lj;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Signal cache bounds; UploadHelper records here the entries it drops. */
public final class CacheStore {
    public int maxSize;
    public final ArrayList<Pair<String, String>> evicted = new ArrayList<>();
    /** Cached signals by key, each as (time cached, signal); bounded by maxSize. */
    public final UploadHelper entries = new UploadHelper(this);
    public final SharedPreferences prefs;

    public CacheStore(Context context, int maxSize) {
        this.prefs = context.getSharedPreferences("ads_signal_cache", Context.MODE_PRIVATE);
        this.maxSize = maxSize;
    }

    // Callers hold this store's lock, so the entries do not change while they are read.
    private JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Pair<String, String>> e : entries.entrySet()) {
                Pair p = e.getValue();
                json.put(e.getKey(), new JSONObject().put("time", p.first).put("signal", p.second));
            }
        } catch (JSONException ignored) {
            // Keys and values are never null here.
        }
        return json;
    }

    /** Saves the entries so they outlive the process. */
    public void persist() {
        prefs.edit().putString("entries", toJson().toString()).apply();
    }

    /** Hands the cached signals to the bidding side. */
    public void publish(Lj target) {
        target.OooO00o(toJson());
    }
}
