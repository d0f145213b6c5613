package app.prefs;

import java.util.Map;

// One queued upload: the batch proto and where to send it.
public final class UploadBatch {
    public final com.google.android.gms.internal.measurement.t payload;
    public final String url;
    public final Map headers;
    public final UploadTarget type;

    public UploadBatch(com.google.android.gms.internal.measurement.t payload, String url, Map headers, UploadTarget type) {
        this.payload = payload;
        this.url = url;
        this.headers = headers;
        this.type = type;
    }
}
