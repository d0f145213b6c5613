package ads.core;

import android.util.JsonWriter;

import java.io.IOException;

/** One part of a debug network-log event, written as JSON. */
public interface AdCallable {
    void writeJson(JsonWriter writer) throws IOException;
}
