/*
 * Immutable Parcelable holding the ads SDK version name, two version numbers and two flags,
 * written to a Parcel as numbered fields inside one object header. The four-argument constructor
 * derives the name from the numbers and the first flag.
 */
package ads.core;

import app.ui.compat.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;

public final class VersionInfoParcel extends AbstractSafeParcelable {
  public static final Parcelable.Creator<VersionInfoParcel> CREATOR = new ParcelCreatorFactory(16);

  /**
   * The name is "afma-sdk-a-v" + i + "." + i2 + "." + "0" when z is true, else "1"; z2 does not
   * affect it.
   */
  public VersionInfoParcel(int i, int i2, boolean z, boolean z2) {
    this(new StringBuilder("afma-sdk-a-v").append(i).append(".").append(i2).append(".")
        .append(z ? "0" : "1").toString(), i, i2, z, z2);
  }

  /**
   * Gives versionName "afma-sdk-a-v12451000.12451000.0", with primaryFlag true and secondaryFlag
   * false.
   */
  public static VersionInfoParcel createDefault() {
    return new VersionInfoParcel(12451000, 12451000, true, false);
  }

  public VersionInfoParcel(String str, int i, int i2, boolean z, boolean z2) {
    this.versionName = str;
    this.apkVersion = i;
    this.clientVersion = i2;
    this.primaryFlag = z;
    this.secondaryFlag = z2;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The position returned here is passed to finishObjectHeader, so every field must be written
    // between the two calls; the field ids 2 to 6 fix the written layout.
    int headerStart = profile.ParcelWriter.beginObjectHeader(parcel, 20293);
    profile.ParcelWriter.writeString(parcel, 2, this.versionName);
    // Each int-sized field gets a header with its id and size 4 before its raw value, and booleans
    // go as 1 or 0.
    profile.ParcelWriter.writeHeader(parcel, 3, 4);
    parcel.writeInt(apkVersion);
    profile.ParcelWriter.writeHeader(parcel, 4, 4);
    parcel.writeInt(clientVersion);
    profile.ParcelWriter.writeHeader(parcel, 5, 4);
    parcel.writeInt(this.primaryFlag ? 1 : 0);
    profile.ParcelWriter.writeHeader(parcel, 6, 4);
    parcel.writeInt(this.secondaryFlag ? 1 : 0);
    profile.ParcelWriter.finishObjectHeader(parcel, headerStart);
  }

  public final int apkVersion;
  public final int clientVersion;
  public final boolean primaryFlag;
  public final boolean secondaryFlag;
  public final String versionName;
}
