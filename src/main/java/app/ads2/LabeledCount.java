/*
 * Parcelable pair of a label and a count, written as one header-framed record with the label as
 * field 1 and the count as field 2.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.compat.ParcelCreatorFactory;
import safeparcel.AbstractSafeParcelable;
import profile.ParcelWriter;

public final class LabeledCount extends AbstractSafeParcelable {
  public static final Parcelable.Creator<LabeledCount> CREATOR = new ParcelCreatorFactory(23);
  public final String label;
  public final int count;

  public LabeledCount(String label, int count) {
    // A null label is stored as empty, so writeToParcel never writes a null string.
    this.label = label == null ? "" : label;
    this.count = count;
  }
  
  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int start = ParcelWriter.beginHeader(dest, 20293);
    ParcelWriter.writeString(dest, 1, this.label);
    // Field 2 is declared as 4 bytes long, matching the int written next.
    ParcelWriter.writeFieldHeader(dest, 2, 4);
    dest.writeInt(this.count);
    // Closes the record opened at beginHeader, using the start position it returned.
    ParcelWriter.finishHeader(dest, start);
  }
}
