package app.ads;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;

import ads.core.AdCallable;

/** Holds an object for a kinded callback; kind 8 is the debug network log's body part (inner: the bytes). */
public class NativeAdWrapper implements AdCallable {
    public Object inner;
    public int kind;

    public NativeAdWrapper(Object inner, int kind) {
        this.inner = inner;
        this.kind = kind;
    }

    @Override
    public void writeJson(JsonWriter writer) throws IOException {
        writer.name("params").beginObject();
        writer.name("body").value(Base64.encodeToString((byte[]) inner, Base64.NO_WRAP));
        writer.endObject();
    }
}
