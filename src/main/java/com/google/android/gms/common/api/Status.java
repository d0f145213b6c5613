/*
 * Holds a status code, a message, an optional PendingIntent and an optional ConnectResult, and
 * moves them through a Parcel in the safe-parcel format. writeToParcel writes fields 1 to 4 inside
 * an object header. CREATOR walks the fields by id until the header's end and skips unknown ids.
 * No equality is defined, so two instances compare by identity.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.common2.SafeParcelReader;
import app.util.ConnectResult;
import profile.ParcelWriter;
import safeparcel.AbstractSafeParcelable;

/** Result of a Play services API call: a status code, message and optional resolution. */
public final class Status extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // These defaults are what a field missing from the parcel leaves behind: code 0, no
            // message, no resolution and no connection result, whatever order the present fields
            // arrive in.
            int code = 0;
            String message = null;
            PendingIntent intent = null;
            ConnectResult result = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: code = SafeParcelReader.readInt(parcel, header); break;
                    case 2: message = SafeParcelReader.readString(parcel, header); break;
                    // Each nested parcelable is rebuilt through its own type's CREATOR.
                    case 3: intent = (PendingIntent) SafeParcelReader.readFieldParcelable(parcel, header, PendingIntent.CREATOR); break;
                    case 4: result = (ConnectResult) SafeParcelReader.readFieldParcelable(parcel, header, ConnectResult.CREATOR); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            // Values go to the constructor as read, with no check of the code or of the
            // resolution.
            return new Status(code, message, intent, result);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    public final int statusCode;
    public final String statusMessage;
    public final PendingIntent pendingIntent;
    public final ConnectResult connectionResult;

    public Status(int statusCode, String statusMessage, PendingIntent pendingIntent, ConnectResult connectionResult) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.pendingIntent = pendingIntent;
        this.connectionResult = connectionResult;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(statusCode);
        ParcelWriter.writeString(parcel, 2, statusMessage);
        ParcelWriter.writeParcelable(parcel, 3, pendingIntent, flags);
        ParcelWriter.writeParcelable(parcel, 4, connectionResult, flags);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public String toString() {
        // The resolution and the connection result are left out of this text.
        return "Status{statusCode=" + statusCode + ", message=" + statusMessage + "}";
    }
}
