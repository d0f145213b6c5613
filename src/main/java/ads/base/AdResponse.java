/*
 * Immutable error value made of code, message, domain and an optional cause of the same type;
 * toJson and toString render it, with the cause chain nested one object inside the next.
 */
package ads.base;

import org.json.JSONException;
import org.json.JSONObject;

/** An ads error: code, message, domain and an optional underlying error (GMA AdError). */
public class AdResponse {
    public final int code;
    public final String message;
    public final String domain;
    public final AdResponse cause;

    public AdResponse(int code, String message, String domain, AdResponse cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    public AdResponse getCause() {
        return cause;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("Code", code);
        json.put("Message", message);
        json.put("Domain", domain);
        // Recurses into the cause, so a chain of errors prints as nested objects; a null cause
        // becomes the text "null" so the key stays present.
        json.put("Cause", cause == null ? "null" : cause.toJson());
        return json;
    }

    @Override
    public String toString() {
        try {
            // Indents two spaces per level; toString cannot throw checked exceptions, so a JSON
            // failure yields the fixed message below.
            return toJson().toString(2);
        } catch (JSONException e) {
            return "Error forming toString output.";
        }
    }
}
