/*
 * Holds nine ad settings in final fields and writes them into a Parcel as fields with ids 2 to 10,
 * enclosed in one object header. The seven-argument constructor delegates to the nine-argument
 * one, passing a null userAgent and a timeoutMs of -1.
 */
package app.ads.internal;

import app.ui.compat.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableBase;

import profile.ParcelWriter;

public final class SettingsParcel extends ParcelableBase {
    public static final Parcelable.Creator<SettingsParcel> CREATOR = new ParcelCreatorFactory(19);
    public final boolean consentGiven;
    public final boolean cookiesEnabled;
    public final boolean debugMode;
    public final float scale;
    public final boolean trackingEnabled;
    public final boolean cacheEnabled;
    public final boolean nativeEnabled;
    public final String userAgent;
    public final int timeoutMs;

    public SettingsParcel(boolean z, boolean z2, boolean z3, float f, boolean z4, boolean z5, boolean z6) {
        this(z, z2, null, z3, f, -1, z4, z5, z6);
    }

    /**
     * Arguments do not follow field declaration order: the third sets userAgent, the fourth
     * cookiesEnabled, and the last three set nativeEnabled, cacheEnabled and trackingEnabled in
     * that order.
     */
    public SettingsParcel(boolean z, boolean z2, String str, boolean z3, float f, int i, boolean z4, boolean z5, boolean z6) {
        this.consentGiven = z;
        this.debugMode = z2;
        this.userAgent = str;
        this.cookiesEnabled = z3;
        this.scale = f;
        this.timeoutMs = i;
        this.nativeEnabled = z4;
        this.cacheEnabled = z5;
        this.trackingEnabled = z6;
    }

    @Override // app.parcel.ParcelableBase
    public final void writeToParcel(Parcel parcel, int i) {
        // The start position is kept so finishHeader can close this header after the last field.
        // Each boolean is written as int 1 or 0 behind a header of size 4.
        int writeHeader0 = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.consentGiven ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.debugMode ? 1 : 0);
        // No writeHeader call precedes this field; writeString gets the field id along with
        // userAgent, which may be null.
        ParcelWriter.writeString(parcel, 4, this.userAgent);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.cookiesEnabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeFloat(this.scale);
        ParcelWriter.writeHeader(parcel, 7, 4);
        // Written as a plain int, so the short constructor's -1 is stored unchanged.
        parcel.writeInt(this.timeoutMs);
        ParcelWriter.writeHeader(parcel, 8, 4);
        parcel.writeInt(this.nativeEnabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 9, 4);
        parcel.writeInt(this.cacheEnabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 10, 4);
        parcel.writeInt(this.trackingEnabled ? 1 : 0);
        ParcelWriter.finishHeader(parcel, writeHeader0);
    }
}
