/*
 * Writes one side of an HTTP exchange for the debug network log: either a request with URI, verb,
 * headers and Base64 body, or a response with status code and headers. Each public constructor
 * fills its own field set through the private one, and writeJson picks the first-line fields by
 * kind.
 */
package ads.request;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

/** The debug network log's request (kind 14) and response (kind 12) parts. */
public final class AdCallable implements ads.core.AdCallable {
    public final int kind;
    public final String url;
    public final String verb;
    public final int statusCode;
    public final Map<String, String> headers;
    public final byte[] body;

    public AdCallable(String url, String verb, Map<String, String> headers, byte[] body, int kind, boolean unused) {
        // Request form: the status code is left at 0.
        this(kind, url, verb, 0, headers, body);
    }

    public AdCallable(int statusCode, Map<String, String> headers, int kind) {
        // Response form: URL, verb and body stay null, so writeJson writes no body key.
        this(kind, null, null, statusCode, headers, null);
    }

    private AdCallable(int kind, String url, String verb, int statusCode, Map<String, String> headers, byte[] body) {
        this.kind = kind;
        this.url = url;
        this.verb = verb;
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public void writeJson(JsonWriter writer) throws IOException {
        writer.name("params").beginObject();
        writer.name("firstline").beginObject();
        // Kind 12 writes only the status code; any other kind writes uri and verb, which are null
        // for the response form.
        if (kind == 12) {
            writer.name("code").value(statusCode);
        } else {
            writer.name("uri").value(url);
            writer.name("verb").value(verb);
        }
        writer.endObject();
        writer.name("headers").beginArray();
        // Null headers yield an empty array rather than no key.
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                writer.beginObject().name("name").value(header.getKey()).name("value").value(header.getValue()).endObject();
            }
        }
        writer.endArray();
        if (body != null) {
            // NO_WRAP keeps the Base64 on one line; for example, the 3 bytes of "abc" become
            // "YWJj".
            writer.name("body").value(Base64.encodeToString(body, Base64.NO_WRAP));
        }
        writer.endObject();
    }
}
