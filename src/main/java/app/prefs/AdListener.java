/*
 * Wraps a Bundle of event parameters, giving typed reads of its "value" and "currency" keys,
 * iteration over its keys through AdListenerBase, and parceling of a bundle copy as field 2.
 */
package app.prefs;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import core.api.ParcelCreator;
import safeparcel.AbstractSafeParcelable;
import profile.ParcelWriter;

import java.util.Iterator;

// a parcelable wrapper around a bundle of parameters
public final class AdListener extends AbstractSafeParcelable implements Iterable {
  public static final Parcelable.Creator<AdListener> CREATOR = new ParcelCreator(12);
  public final Bundle bundle;

  public AdListener(Bundle bundle) {
    this.bundle = bundle;
  }

  /**
   * getDouble returns a primitive that is then boxed, so a missing "value" key yields 0.0, never
   * null.
   */
  public final Double getValue() { return this.bundle.getDouble("value"); }

  // returns a copy of the wrapped bundle
  public final Bundle copyBundle() {
    return new Bundle(this.bundle);
  }
  public final String getCurrency() { return this.bundle.getString("currency"); }
  @Override
  public final Iterator iterator() { return new AdListenerBase(this); }
  @Override
  public final String toString() { return this.bundle.toString(); }
  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The start position returned here is passed to endObjectHeader after the bundle field, so the
    // header encloses it.
    int start = ParcelWriter.beginObjectHeader(dest, 20293);
    ParcelWriter.writeBundle(dest, 2, this.copyBundle());
    ParcelWriter.endObjectHeader(dest, start);
  }
}
