/*
 * Extends the base ad response with an optional response-info object. toJson adds that object's
 * JSON to the base JSON under the "Response Info" key, and toString prints the result indented.
 */
package ads.response;

import ads.AdResponseInfo;
import ads.base.AdResponse;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdErrorJson extends AdResponse {
    public final AdResponseInfo responseInfo;

    public AdErrorJson(int code, String message, String domain, AdResponse cause, AdResponseInfo responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }

    @Override // ads.base.AdResponse
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        AdResponseInfo responseInfo = this.responseInfo;
        // A missing info still writes the key, using the string "null", so the key always appears.
        if (responseInfo == null) {
            json.put("Response Info", "null");
        } else {
            json.put("Response Info", responseInfo.toJson());
        }
        return json;
    }

    @Override
    public final String toString() {
        try {
            return toJson().toString(2);
        } catch (JSONException unused) {
            return "Error forming toString output.";
        }
    }
}
