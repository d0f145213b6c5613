package app.prefs;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.E;
import com.google.android.gms.internal.measurement.G0;
import com.google.android.gms.internal.measurement.ProtoMessage;
import com.google.android.gms.internal.measurement.m;
import com.google.android.gms.internal.measurement.n;
import com.google.android.gms.internal.measurement.p;
import com.google.android.gms.internal.measurement.q;
import com.google.android.gms.internal.measurement.t;
import com.google.android.gms.internal.measurement.u;
import com.google.android.gms.internal.measurement.x0;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** Kind 0: network state; kind 2: message and param helpers of the upload controller. */
public final class BundleHelper extends InitializableComponent {
    public final int kind;

    public BundleHelper(AppContext appContext, int kind) {
        super(appContext);
        this.kind = kind;
    }

    @Override
    public boolean doInitialize() {
        return false;
    }

    public final boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) service.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static x0 mergeFrom(x0 builder, byte[] blob) throws G0 {
        try {
            builder.OooOOOO = ProtoMessage.parse(blob);
        } catch (IOException e) {
            throw new G0(String.valueOf(e));
        }
        return builder;
    }

    public static q findParam(n event, String name) {
        for (Object param : event.OooOoo()) {
            if (name.equals(((q) param).OooOoo())) {
                return (q) param;
            }
        }
        return null;
    }

    public static Object getParamValue(n event, String name) {
        q param = findParam(event, name);
        if (param == null) {
            return null;
        }
        if (param.Oooo00o()) {
            return param.OooOoO();
        }
        if (param.Oooo000()) {
            return param.get("double_value", null);
        }
        if (!param.OooOooo().isEmpty()) {
            return toBundles(param.OooOooo());
        }
        return param.fields.containsKey("string_value") ? param.OooOooO() : null;
    }

    private static Bundle[] toBundles(List items) {
        Bundle[] bundles = new Bundle[items.size()];
        for (int i = 0; i < bundles.length; i++) {
            bundles[i] = toBundle(((q) items.get(i)).OooOooo());
        }
        return bundles;
    }

    // Replaces the param of that name, or adds it.
    public static void setParam(m event, String name, Object value) {
        p param = q.OooOoo0();
        param.OooO0oo(name);
        setValue(param, value);
        List params = event.OooOOO0();
        for (int i = 0; i < params.size(); i++) {
            if (name.equals(((q) params.get(i)).OooOoo())) {
                params.set(i, param.OooO0OO());
                return;
            }
        }
        event.OooO0oo((q) param.OooO0OO());
    }

    public static void setValue(p param, Object value) {
        if (value instanceof String) {
            param.OooO((String) value);
        } else if (value instanceof Long) {
            param.OooO0oO((long) (Long) value);
        } else if (value instanceof Double) {
            ((ProtoMessage) param.OooOOOO).set("double_value", value);
        } else if (value instanceof Bundle[]) {
            for (Bundle item : (Bundle[]) value) {
                p itemParam = q.OooOoo0();
                for (String key : item.keySet()) {
                    p child = q.OooOoo0();
                    child.OooO0oo(key);
                    setValue(child, item.get(key));
                    ((ProtoMessage) itemParam.OooOOOO).list("params").add(child.OooO0OO());
                }
                ((ProtoMessage) param.OooOOOO).list("params").add(itemParam.OooO0OO());
            }
        }
    }

    public static Bundle toBundle(List params) {
        Bundle bundle = new Bundle();
        for (Object item : params) {
            q param = (q) item;
            String name = param.OooOoo();
            if (param.Oooo00o()) {
                bundle.putLong(name, param.OooOoO());
            } else if (param.Oooo000()) {
                bundle.putDouble(name, (Double) param.get("double_value", 0.0));
            } else if (!param.OooOooo().isEmpty()) {
                bundle.putParcelableArray(name, toBundles(param.OooOooo()));
            } else if (param.fields.containsKey("string_value")) {
                bundle.putString(name, param.OooOooO());
            }
        }
        return bundle;
    }

    public static int findUserPropertyIndex(u bundle, String name) {
        List properties = ((com.google.android.gms.internal.measurement.v) bundle.OooOOOO).OoooOOO();
        for (int i = 0; i < properties.size(); i++) {
            if (name.equals(((E) properties.get(i)).OooOoOO())) {
                return i;
            }
        }
        return -1;
    }

    // The stored form of a raw event: its name, time and params.
    public static n toEventMessage(RawEvent event) {
        m builder = n.OooOoOO();
        ProtoMessage message = (ProtoMessage) builder.OooOOOO;
        message.set("name", event.name);
        message.set("timestamp", event.timestamp);
        message.set("previous_timestamp", event.previousTimestamp);
        for (String key : event.params.bundle.keySet()) {
            setParam(builder, key, event.params.bundle.get(key));
        }
        return (n) builder.OooO0OO();
    }

    public final long hashBytes(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            long value = 0L;
            for (int i = 0; i < 8; i++) {
                value = (value << 8) | (digest[i] & 0xff);
            }
            return value;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public final long checksum(byte[] bytes) {
        return hashBytes(bytes);
    }

    public final boolean isWithinInterval(long time, long interval) {
        return time != 0L && interval > 0L && Math.abs(System.currentTimeMillis() - time) <= interval;
    }

    public final byte[] decompress(byte[] blob) throws IOException {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(blob))) {
            return readFully(in);
        }
    }

    public final byte[] compress(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        }
        return out.toByteArray();
    }

    public static byte[] readResponse(HttpURLConnection connection) throws IOException {
        try (InputStream in = connection.getInputStream()) {
            return readFully(in);
        }
    }

    private static byte[] readFully(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    public final String toDebugString(t batch) {
        return String.valueOf(((ProtoMessage) batch).fields);
    }

    // No experiments run in this build, so a bundle carries no active ids.
    public final ArrayList getActiveIds() {
        return new ArrayList<>();
    }

    public final void setUserPropertyValue(com.google.android.gms.internal.measurement.D property, Object value) {
        ProtoMessage message = (ProtoMessage) property.OooOOOO;
        if (value instanceof String) {
            message.set("string_value", value);
        } else if (value instanceof Long) {
            message.set("long_value", value);
        } else if (value instanceof Double) {
            message.set("double_value", value);
        }
    }

    // Posts the batch on its own thread; the result comes back on the worker.
    public final void upload(String appId, EventConfig target, t batch, UploadListener listener) {
        checkOnWorkerThread();
        checkInitialized();
        try {
            getWorker().postNetwork(new CallbackHolder(this, appId, new URL(target.name), batch.OooO0OO(), target.params, listener));
        } catch (MalformedURLException e) {
            getWorker().post(new UploadResult2(appId, listener, 0, e, null, null));
        }
    }

    // No trigger URI is made without a registered ad-services source.
    public final TriggerUri buildTrigger(String appId, u bundle, m event, String token) {
        return null;
    }

    // Plain decimal text only (no exponent, NaN or infinity), as the audience number filters take.
    public static boolean isNumeric(String value) {
        return value != null && value.matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)");
    }

    // The audience filter definitions as indented text for the verbose log.
    public static void appendIndent(StringBuilder builder, int depth) {
        for (int i = 0; i < depth; i++) {
            builder.append("  ");
        }
    }

    public static void appendField(StringBuilder builder, int depth, String name, Object value) {
        appendIndent(builder, depth + 1);
        builder.append(name).append(": ").append(value).append('\n');
    }

    public static void appendNumberFilter(StringBuilder builder, int depth, String name, ProtoMessage filter) {
        appendField(builder, depth - 1, name, filter.fields);
    }

    public final void appendParamFilter(StringBuilder builder, int depth, ProtoMessage filter) {
        appendField(builder, depth - 1, "param_filter", filter.fields);
    }

    public static String describeFilterType(boolean sessionScoped, boolean inSequence, boolean dynamic) {
        return ((sessionScoped ? "session_scoped " : "") + (inSequence ? "sequence " : "") + (dynamic ? "dynamic" : "")).trim();
    }
}
