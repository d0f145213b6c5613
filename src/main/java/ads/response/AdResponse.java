package ads.response;

import com.google.android.gms.internal.ads.tm;

import app.ads.client.AdSnapshot;
import app.tunnel2.CacheSource;

/**
 * An ad request (GMA AdRequest). A SCAR ad request carries the bid markup Unity received; one
 * built from a request builder (CacheSource kind 7) carries what the builder collected.
 */
public final class AdResponse {
    public final String adString;
    public final AdSnapshot snapshot;

    public AdResponse(String adString) {
        this.adString = adString;
        this.snapshot = null;
    }

    public AdResponse(CacheSource builder) {
        this.adString = null;
        this.snapshot = new AdSnapshot((tm) builder.payload);
    }
}
