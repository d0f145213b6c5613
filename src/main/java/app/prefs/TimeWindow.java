/*
 * Immutable time range tagged with an integer kind, written to a Parcel as a header-framed object
 * of three fields.
 */
package app.prefs;

import android.os.Parcel;
import android.os.Parcelable;
import core.api.ParcelCreator;
import safeparcel.AbstractSafeParcelable;
import profile.ParcelWriter;

public final class TimeWindow
  extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<TimeWindow> CREATOR;
  public final long startMillis;
  public final int kind;
  public final long endMillis;
  
  /**
   * The constructor takes kind first, but the wire ids put start at 1, kind at 2 and end at 3.
   */
  public TimeWindow(int kind, long startMillis, long endMillis)
  {
    this.startMillis = startMillis;
    this.kind = kind;
    this.endMillis = endMillis;
  }
  
  @Override
  public final void writeToParcel(Parcel dest, int flags)
  {
    // 20293 is the object header marker; each field is written as header + value
    int totalSize = ParcelWriter.beginObjectHeader(dest, 20293);
    // Each header gives the field id and byte length: 8 for the longs, 4 for the int.
    ParcelWriter.writeHeader(dest, 1, 8);
    dest.writeLong(this.startMillis);
    ParcelWriter.writeHeader(dest, 2, 4);
    dest.writeInt(this.kind);
    ParcelWriter.writeHeader(dest, 3, 8);
    dest.writeLong(this.endMillis);
    ParcelWriter.finishObjectHeader(dest, totalSize);
  }
  
  static
  {
    CREATOR = new ParcelCreator(9); 
  }
}
