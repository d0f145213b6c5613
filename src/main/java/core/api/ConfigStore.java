/*
 * Parcelable.Creator whose kind selects the class: kind 2 reads a FeatureInfo from a safe-parcel
 * object, and the static write serializes a ServiceRequest in the same header-plus-field format.
 * Reading walks field headers up to the object's end offset, keeps defaults for absent fields and
 * skips unknown ids, so a parcel with extra or fewer fields still parses. Kind 8 has only an array
 * factory here; createFromParcel throws for it and for every other kind except 2.
 */
package core.api;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.FeatureInfo;
import app.common.ServiceRequest;
import app.common2.SafeParcelReader;
import profile.ParcelWriter;

/**
 * Parcelable.Creator shared by the client-stack parcelables; kind names the class it builds.
 */
public final class ConfigStore implements Parcelable.Creator {
    public final int kind;

    public ConfigStore(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 2: {
                // The returned value is the absolute offset where this object ends; the loop below
                // reads fields only while the position is before it.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                int majorVersion = 0;
                int minorVersion = 0;
                long firstSeen = 0L;
                long lastSeen = 0L;
                String key = null;
                String value = null;
                int type = 0;
                // Unlike the other fields, flags defaults to -1 rather than 0 when field 9 is
                // absent.
                int flags = -1;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1: versionCode = SafeParcelReader.readInt(parcel, header); break;
                        case 2: majorVersion = SafeParcelReader.readInt(parcel, header); break;
                        case 3: minorVersion = SafeParcelReader.readInt(parcel, header); break;
                        case 4: firstSeen = SafeParcelReader.readLong(parcel, header); break;
                        case 5: lastSeen = SafeParcelReader.readLong(parcel, header); break;
                        case 6: key = SafeParcelReader.readString(parcel, header); break;
                        case 7: value = SafeParcelReader.readString(parcel, header); break;
                        case 8: type = SafeParcelReader.readInt(parcel, header); break;
                        case 9: flags = SafeParcelReader.readInt(parcel, header); break;
                        // Skipping by the header's size keeps the position aligned on the next
                        // field header.
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FeatureInfo(versionCode, majorVersion, minorVersion, firstSeen, lastSeen, key, value, type, flags);
            }
            default:
                // Kind 8 (ServiceRequest) is only ever written by this side.
                throw new IllegalStateException("No creator for kind " + kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 2:
                return new FeatureInfo[size];
            case 8:
                return new ServiceRequest[size];
            default:
                // Kinds without a named class still get an array, typed as the Parcelable base.
                return new Parcelable[size];
        }
    }

    public static void write(ServiceRequest request, Parcel dest, int flags) {
        // The returned start position is passed back to finishObjectHeader once every field has
        // been written.
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        // Int fields are written by hand: a header with the field id and a length of 4, then the
        // value itself.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(request.protocolVersion);
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(request.sdkVersion);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(request.clientId);
        ParcelWriter.writeString(dest, 4, request.packageName);
        ParcelWriter.writeBinder(dest, 5, request.binder);
        ParcelWriter.writeTypedArray(dest, 6, request.scopes, flags);
        ParcelWriter.writeBundle(dest, 7, request.extras);
        ParcelWriter.writeParcelable(dest, 8, request.account, flags);
        // Ids jump from 8 to 10; nothing is written under id 9.
        ParcelWriter.writeTypedArray(dest, 10, request.requiredFeatures, flags);
        ParcelWriter.writeTypedArray(dest, 11, request.optionalFeatures, flags);
        ParcelWriter.writeHeader(dest, 12, 4);
        // Booleans travel as an int of 0 or 1 in a four-byte field.
        dest.writeInt(request.useAuth ? 1 : 0);
        ParcelWriter.writeHeader(dest, 13, 4);
        dest.writeInt(request.authType);
        ParcelWriter.writeHeader(dest, 14, 4);
        dest.writeInt(request.allowed ? 1 : 0);
        ParcelWriter.writeString(dest, 15, request.attributionTag);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
