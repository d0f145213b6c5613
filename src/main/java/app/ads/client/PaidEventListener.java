package app.ads.client;

import android.os.IInterface;

/** A listener for the paid events */
public interface PaidEventListener extends IInterface {

  void onPaidEvent(VersionInfo valueMicros);

  /**
   * The proxy reads this answer from a reply parcel, while onPaidEvent returns nothing.
   */
  boolean isEnabled();
}
