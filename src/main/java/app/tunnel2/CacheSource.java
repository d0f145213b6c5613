package app.tunnel2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.internal.ads.tm;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import ads.banner.ScarRewardedAdapter;
import ads.response.AdFormat2;
import ads.response.AdResponse;
import app.ads.signal.SignalBuilder;

/**
 * Multi-purpose holder; kind picks its role. Kind 7: an ad request builder, its data in payload.
 * Kind 21: a rewarded SCAR ad's reward listener. Built with a payload only: holds that payload.
 */
public final class CacheSource implements OnUserEarnedRewardListener {
    static final String ADMOB_ADAPTER = "com.google.ads.mediation.admob.AdMobAdapter";

    public final int kind;
    public final Object target;
    public Object payload;

    public CacheSource(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public CacheSource(int kind) {
        this.kind = kind;
        this.target = null;
        if (kind == 7) {
            payload = new tm();
        }
    }

    public CacheSource(Object payload) {
        this.kind = -1;
        this.target = null;
        this.payload = payload;
    }

    /** Kind 7: network extras for the AdMob adapter. */
    public final void addBundle(Bundle extras) {
        ((tm) payload).OooOO0.putBundle(ADMOB_ADAPTER, extras);
    }

    /**
     * Query-info generation of the ads service (stood in for here): the signal, answered on the
     * main thread, encodes the ad format, the request agent and the AdMob extras.
     */
    public static void load(Context context, AdFormat2 format, AdResponse request, SignalBuilder callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                JSONObject query = new JSONObject()
                        .put("format", format.name())
                        .put("request_agent", request.snapshot.contentUrl);
                Bundle extras = request.snapshot.extras.getBundle(ADMOB_ADAPTER);
                if (extras != null) {
                    for (String key : extras.keySet()) {
                        query.put(key, String.valueOf(extras.get(key)));
                    }
                }
                callback.onSuccess(Base64.encodeToString(query.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
            } catch (JSONException e) {
                callback.onFailure(e.getMessage());
            }
        });
    }

    /** Kind 12: the activity tracker's session check at a resume; the first, or one 30 minutes after the last, starts a session. */
    public final void schedule(long now, boolean force) {
        Long last = (Long) payload;
        payload = now;
        if (force || last == null || now - last > 1800000L) {
            ((app.prefs.ActivityTracker) target).getLocalFlags().logEvent(now, new Bundle(), "auto", "_s");
        }
    }

    @Override
    public final void onUserEarnedReward() {
        switch (kind) {
            case 21:
                ((ScarRewardedAdapter) target).handler.onUserEarnedReward();
                return;
            default:
        }
    }
}
