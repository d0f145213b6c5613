/*
 * Parcelable pairing a name with a version, where a stored version of -1 means the fallback
 * version applies instead. Equality, hashing, the text form and the parcel all use that resolved
 * version rather than the raw fields.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.Rm;

import java.util.Arrays;

import safeparcel.AbstractSafeParcelable;
import app.ui.compat.ParcelCreatorFactory;
import profile.ParcelWriter;

public final class NamedVersion extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NamedVersion> CREATOR = new ParcelCreatorFactory(25);
    public final int fallbackVersion;
    public final String name;
    public final long version;

    public NamedVersion(final long version, final String name, final int fallbackVersion) {
        this.name = name;
        this.fallbackVersion = fallbackVersion;
        this.version = version;
    }

    /**
     * Example: version -1 with fallback 7 resolves to 7; any other version is returned unchanged,
     * whatever the fallback holds.
     */
    public final long resolveVersion() {
        return this.version == -1L ? (long)this.fallbackVersion : this.version;
    }

    public final boolean equals(final Object o) {
        if (o instanceof NamedVersion) {
            final NamedVersion other = (NamedVersion)o;
            // Names match when both are null or both are equal, and fallbackVersion is not
            // compared on its own, so (5, "a", 0) equals (-1, "a", 5).
            if ((this.name != null && this.name.equals(other.name) || this.name == null && other.name == null) && this.resolveVersion() == other.resolveVersion())
                return true;
        }
        return false;
    }

    public final int hashCode() {
        // Hashes the same two values that equals compares, so equal objects always hash alike.
        return Arrays.hashCode(new Object[] { this.name, this.resolveVersion() });
    }

    public final String toString() {
        final Rm rm = new Rm(this);
        rm.OooO0OO((Object)this.name, (Object)"name");
        rm.OooO0OO(this.resolveVersion(), (Object)"version");
        return rm.toString();
    }

    public final void writeToParcel(final Parcel parcel, final int n) {
        final int i = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.name);
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.fallbackVersion);
        // Field 3 carries the resolved version, so a stored -1 is written out as the fallback.
        final long resolved = this.resolveVersion();
        ParcelWriter.writeFieldHeader(parcel, 3, 8);
        parcel.writeLong(resolved);
        ParcelWriter.endHeader(parcel, i);
    }

    /**
     * Since version is 1, not -1, resolveVersion returns 1 and the -1 fallback is never used.
     */
    public NamedVersion(final String name) {
        this.name = name;
        this.version = 1L;
        this.fallbackVersion = -1;
    }
}
