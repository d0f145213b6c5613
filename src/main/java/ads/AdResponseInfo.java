/*
 * Wraps a ResponseInfo and renders its response id, mediation adapter class name and extras bundle
 * as one JSON object, reading each value fresh from the wrapped info on every call.
 */
package ads;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.client.ResponseInfo;

/** Public view of an ad response's info, read from the service's IResponseInfo. */
public final class AdResponseInfo {
    public final ResponseInfo info;

    public AdResponseInfo(ResponseInfo info) {
        this.info = info;
    }

    public String getResponseId() {
        return info.getResponseId();
    }

    public String getMediationAdapterClassName() {
        return info.getMediationAdapterClassName();
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        String id = getResponseId();
        // A missing id is written as the text "null" so the key is always present; JSONObject.put
        // with a null value would remove the key instead.
        json.put("Response ID", id == null ? "null" : id);
        String adapter = getMediationAdapterClassName();
        json.put("Mediation Adapter Class Name", adapter == null ? "null" : adapter);
        Bundle extras = info.getResponseExtras();
        JSONObject extrasJson = new JSONObject();
        if (extras != null) {
            for (String key : extras.keySet()) {
                // Each extra is turned into text with String.valueOf, so numbers and nested
                // bundles become their string form and a null value becomes "null".
                extrasJson.put(key, String.valueOf(extras.get(key)));
            }
        }
        json.put("Response Extras", extrasJson);
        return json;
    }
}
