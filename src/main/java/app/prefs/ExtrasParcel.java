/*
 * Wraps a Bundle so it can cross a Parcel as a header-framed object whose only field, id 1, is
 * that bundle. The reference is stored exactly as passed in.
 */
package app.prefs;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import core.api.ParcelCreator;
import safeparcel.AbstractSafeParcelable;
import profile.ParcelWriter;

public final class ExtrasParcel
  extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<ExtrasParcel> CREATOR;
  public final Bundle extras;
  
  public ExtrasParcel(Bundle extras)
  {
    this.extras = extras;
  }
  
  @Override
  public final void writeToParcel(Parcel dest, int flags)
  {
    int totalSize = ParcelWriter.beginObjectHeader(dest, 20293);
    ParcelWriter.writeBundle(dest, 1, this.extras);
    ParcelWriter.finishObjectHeader(dest, totalSize);
  }
  
  static
  {
    CREATOR = new ParcelCreator(11); 
  }
}
