/*
 * Single shared logger that, when verbose ads logging is on, serializes one event as a JSON object
 * holding a timestamp, the event name and the event's own components, then prints it between fixed
 * begin and end markers.
 */
package ads.core;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

import app.ads2.AdsLogger;

/** Logs the ads SDK's network traffic as JSON events when verbose ads logging is on. */
public final class DebugLogger {
    public static final DebugLogger INSTANCE = new DebugLogger();

    public static boolean isEnabled() {
        return AdsLogger.isEnabled();
    }

    public void logEvent(String name, AdCallable event) {
        // Checked first so no JSON is built while logging is off.
        if (!isEnabled()) {
            return;
        }
        StringWriter out = new StringWriter();
        try (JsonWriter writer = new JsonWriter(out)) {
            writer.beginObject();
            writer.name("timestamp").value(System.currentTimeMillis());
            writer.name("event").value(name);
            writer.name("components").beginObject();
            // The event writes its fields inside the open components object and must leave nesting
            // balanced for the two endObject calls that follow.
            event.writeJson(writer);
            writer.endObject();
            writer.endObject();
        } catch (IOException e) {
            AdsLog.error("unable to log", e);
            // On a write error nothing partial is printed.
            return;
        }
        AdsLogger.verboseLong("GMA Debug BEGIN\n" + out + "\nGMA Debug FINISH");
    }
}
