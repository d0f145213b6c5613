/*
 * Decodes several SafeParcelable classes from a Parcel; kind picks the class. Each case reads the
 * object header to learn where the object ends. It then loops over the fields, storing each by its
 * field id and skipping ids it does not know. Finally it builds the object from what was read, and
 * a field missing from the parcel keeps the default set before the loop. newArray returns typed
 * arrays for kinds 25 to 28.
 */
package app.ui.compat;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.common2.SafeParcelReader;
import app.util.ConnectResult;
import app.util.NamedVersion;
import app.util.ParcelSpec;
import appset.api.AppSetIdResult;

/**
 * Parcelable.Creator shared by several SafeParcelables; kind names the class it builds.
 */
public final class ParcelCreatorFactory implements Parcelable.Creator {
    public final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the offset just past this object. Every loop stops there, so data after it in an
        // enclosing parcel is left unread.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        switch (kind) {
            case 25: {
                String name = null;
                int fallbackVersion = 0;
                // If field 3 is absent, version stays -1, which is different from
                // fallbackVersion's default of 0.
                long version = -1L;
                while (parcel.dataPosition() < end) {
                    // The header carries the field id, which decides what kind of value follows
                    // it.
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1: name = SafeParcelReader.readString(parcel, header); break;
                        case 2: fallbackVersion = SafeParcelReader.readInt(parcel, header); break;
                        case 3: version = SafeParcelReader.readLong(parcel, header); break;
                        // Unknown ids are skipped using the header, so extra fields in the parcel
                        // do not break decoding.
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The arguments are in constructor order (version, then name, then
                // fallbackVersion), not in field-id order.
                return new NamedVersion(version, name, fallbackVersion);
            }
            case 26: {
                boolean enabled = false;
                String label = null;
                int index = 0;
                int mode = 0;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1: enabled = SafeParcelReader.readBoolean(parcel, header); break;
                        case 2: label = SafeParcelReader.readString(parcel, header); break;
                        case 3: index = SafeParcelReader.readInt(parcel, header); break;
                        case 4: mode = SafeParcelReader.readInt(parcel, header); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes index and mode first and enabled last, which is the
                // reverse of the field ids.
                return new ParcelSpec(index, mode, label, enabled);
            }
            case 27: {
                String id = null;
                int scope = 0;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1: id = SafeParcelReader.readString(parcel, header); break;
                        case 2: scope = SafeParcelReader.readInt(parcel, header); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AppSetIdResult(id, scope);
            }
            case 28: {
                int versionCode = 0;
                int errorCode = 0;
                PendingIntent resolution = null;
                String detail = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1: versionCode = SafeParcelReader.readInt(parcel, header); break;
                        case 2: errorCode = SafeParcelReader.readInt(parcel, header); break;
                        // The PendingIntent is read as a nested parcelable through its own
                        // creator. It stays null when field 3 is absent.
                        case 3: resolution = (PendingIntent) SafeParcelReader.readFieldParcelable(parcel, header, PendingIntent.CREATOR); break;
                        case 4: detail = SafeParcelReader.readString(parcel, header); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ConnectResult(versionCode, errorCode, resolution, detail);
            }
            case 29: {
                String adapterClassName = null;
                // If field 2 is absent, the latency stays 0.
                long latencyMillis = 0L;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1: adapterClassName = SafeParcelReader.readString(parcel, header); break;
                        case 2: latencyMillis = SafeParcelReader.readLong(parcel, header); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new app.ads.client.AdapterResponseInfo(adapterClassName, latencyMillis);
            }
            default:
                // An unknown kind throws at decode time instead of returning null.
                throw new IllegalStateException("No creator for kind " + kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 25:
                return new NamedVersion[size];
            case 26:
                return new ParcelSpec[size];
            case 27:
                return new AppSetIdResult[size];
            case 28:
                return new ConnectResult[size];
            // Kind 29 reaches this branch too, so arrays of AdapterResponseInfo are created as
            // Parcelable[].
            default:
                return new Parcelable[size];
        }
    }
}
