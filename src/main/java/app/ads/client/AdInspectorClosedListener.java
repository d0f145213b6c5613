package app.ads.client;

import android.os.IInterface;

/** A listener to be called when the ad inspector is closed. */
public interface AdInspectorClosedListener extends IInterface {

  /** Called when the ad inspector has been closed. */
  void onAdInspectorClosed(ResponseInfoParcel responseInfo);
}
