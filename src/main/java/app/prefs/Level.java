/*
 * Carries a named, timestamped user property and its origin across a Parcel in the safe-parcel
 * field format. Reader and writer use the same field ids: 2 name, 3 timestamp, 4 long, 6 string, 7
 * origin, 8 double. The constructor keeps at most one typed value, and getValue reads it back with
 * the same precedence the reader uses.
 */
package app.prefs;

import android.os.Parcel;
import android.os.Parcelable;
import app.common2.SafeParcelReader;
import profile.ParcelWriter;
import safeparcel.AbstractSafeParcelable;

// A user property as the client sends it: a Long, Double or String value.
public final class Level extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Level> CREATOR = new Parcelable.Creator<Level>() {
        @Override
        public Level createFromParcel(Parcel parcel) {
            // The returned end marks where this object's fields stop; the loop below reads one
            // field header at a time until the position reaches it.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String name = null;
            String stringValue = null;
            String origin = null;
            long timestamp = 0L;
            Long longValue = null;
            Double doubleValue = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: name = SafeParcelReader.readString(parcel, header); break;
                    case 3: timestamp = SafeParcelReader.readLong(parcel, header); break;
                    case 4: longValue = SafeParcelReader.readLong(parcel, header); break;
                    case 6: stringValue = SafeParcelReader.readString(parcel, header); break;
                    case 7: origin = SafeParcelReader.readString(parcel, header); break;
                    case 8:
                        SafeParcelReader.readSize(parcel, header);
                        doubleValue = parcel.readDouble();
                        break;
                    // Any other id is skipped, so a parcel carrying fields this reader does not
                    // know still reads.
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            // If a parcel carried several value fields, long wins over double and double over
            // string, so only one value reaches the constructor.
            Object value = longValue != null ? longValue : doubleValue != null ? (Object) doubleValue : stringValue;
            return new Level(timestamp, value, name, origin);
        }

        @Override
        public Level[] newArray(int size) {
            return new Level[size];
        }
    };

    public final String name;
    public final long timestamp;
    public final Long longValue;
    public final String stringValue;
    public final Double doubleValue;
    public final String origin;

    public Level(long timestamp, Object value, String name, String origin) {
        this.name = name;
        this.timestamp = timestamp;
        this.origin = origin;
        // Each typed field is set only on an exact type match; an Integer value, for example,
        // leaves all three null, and getValue then returns null.
        this.longValue = value instanceof Long ? (Long) value : null;
        this.doubleValue = value instanceof Double ? (Double) value : null;
        this.stringValue = value instanceof String ? (String) value : null;
    }

    public Level(UserPropertyValue property) {
        this(property.timestamp, property.value, property.name, property.origin);
    }

    public final Object getValue() {
        if (this.longValue != null) {
            return this.longValue;
        }
        if (this.doubleValue != null) {
            return this.doubleValue;
        }
        return this.stringValue;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeString(dest, 2, this.name);
        // The timestamp is always written as a fixed 8-byte field, while the long and double
        // fields are written only when set, so a reader falls back to its null defaults for the
        // absent ones.
        ParcelWriter.writeHeader(dest, 3, 8);
        dest.writeLong(this.timestamp);
        if (this.longValue != null) {
            ParcelWriter.writeHeader(dest, 4, 8);
            dest.writeLong(this.longValue);
        }
        ParcelWriter.writeString(dest, 6, this.stringValue);
        ParcelWriter.writeString(dest, 7, this.origin);
        if (this.doubleValue != null) {
            ParcelWriter.writeHeader(dest, 8, 8);
            dest.writeDouble(this.doubleValue);
        }
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
