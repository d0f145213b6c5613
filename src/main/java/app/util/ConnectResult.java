/*
 * Parcelable result of a connection attempt. errorName turns a code into a readable name, which
 * toString and notifications use, and writeToParcel stores the four fields under ids 1 to 4.
 */
package app.util;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.ui.compat.ParcelCreatorFactory;
import profile.ParcelWriter;
import safeparcel.AbstractSafeParcelable;

/**
 * Outcome of connecting to a Play services API: an error code, an optional resolution and detail.
 */
public final class ConnectResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectResult> CREATOR = new ParcelCreatorFactory(28);
    /**
     * SUCCESS carries version 1, error code 0, no resolution and no detail.
     */
    public static final ConnectResult SUCCESS = new ConnectResult(0);

    public final int versionCode;
    public final int errorCode;
    public final PendingIntent resolution;
    public final String detail;

    public ConnectResult(int versionCode, int errorCode, PendingIntent resolution, String detail) {
        this.versionCode = versionCode;
        this.errorCode = errorCode;
        this.resolution = resolution;
        this.detail = detail;
    }

    public ConnectResult(int errorCode) {
        // Version 1 is the default, with no resolution and no message.
        this(1, errorCode, null, null);
    }

    /**
     * Codes in the switch map to fixed names, for example 7 gives "NETWORK_ERROR". Any other code
     * keeps its number, so 12 gives "UNKNOWN_ERROR_CODE(12)".
     */
    public static String errorName(int errorCode) {
        switch (errorCode) {
            case 99: return "UNFINISHED";
            case 1500: return "DRIVE_EXTERNAL_STORAGE_REQUIRED";
            case -1: return "UNKNOWN";
            case 0: return "SUCCESS";
            case 1: return "SERVICE_MISSING";
            case 2: return "SERVICE_VERSION_UPDATE_REQUIRED";
            case 3: return "SERVICE_DISABLED";
            case 4: return "SIGN_IN_REQUIRED";
            case 5: return "INVALID_ACCOUNT";
            case 6: return "RESOLUTION_REQUIRED";
            case 7: return "NETWORK_ERROR";
            case 8: return "INTERNAL_ERROR";
            case 9: return "SERVICE_INVALID";
            case 10: return "DEVELOPER_ERROR";
            case 11: return "LICENSE_CHECK_FAILED";
            case 13: return "CANCELED";
            case 14: return "TIMEOUT";
            case 15: return "INTERRUPTED";
            case 16: return "API_UNAVAILABLE";
            case 17: return "SIGN_IN_FAILED";
            case 18: return "SERVICE_UPDATING";
            case 19: return "SERVICE_MISSING_PERMISSION";
            case 20: return "RESTRICTED_PROFILE";
            case 21: return "API_VERSION_UPDATE_REQUIRED";
            case 22: return "RESOLUTION_ACTIVITY_NOT_FOUND";
            case 23: return "API_DISABLED";
            case 24: return "API_DISABLED_FOR_CONNECTION";
            default: return "UNKNOWN_ERROR_CODE(" + errorCode + ")";
        }
    }

    @Override
    public final String toString() {
        // SUCCESS prints as "ConnectionResult{statusCode=SUCCESS, resolution=null, message=null}".
        return "ConnectionResult{statusCode=" + errorName(errorCode) + ", resolution=" + resolution + ", message=" + detail + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The offset returned here must be passed to finishObjectHeader once every field is
        // written.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // The two int fields get an explicit field header before their raw writeInt. The
        // resolution and the detail go through helpers that take their field ids, 3 and 4.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(versionCode);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(errorCode);
        ParcelWriter.writeParcelable(parcel, 3, resolution, flags);
        ParcelWriter.writeString(parcel, 4, detail);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
