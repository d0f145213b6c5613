package app.common;

import android.os.Parcel;

import java.util.List;

/** A telemetry batch: one code and the method invocations logged under it. */
public final class ScopeListResponse {
    public final int code;
    public List scopes;

    public ScopeListResponse(int code, List scopes) {
        this.code = code;
        this.scopes = scopes;
    }

    /** Writes the batch for the telemetry service: code, then the logged invocations. */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(code);
        parcel.writeList(scopes);
    }
}
