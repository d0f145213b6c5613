/*
 * Binder interface exposing a response's id, adapter class names, per-adapter details and extras
 * bundle.
 */
package app.ads.client;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

/** Ad response info. */
public interface ResponseInfo extends IInterface {
  Bundle getResponseExtras();

  AdapterResponseInfo getLoadedAdapterResponseInfo();

  String getResponseId();

  String getMediationAdapterClassName();

  String getAdapterClassName();

  List getAdapterResponseInfos();
}
