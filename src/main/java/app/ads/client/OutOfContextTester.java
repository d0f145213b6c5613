package app.ads.client;

import android.os.IInterface;

import wrapper.ObjectWrapper;

/**
 * Callers may get a local implementation or an OutOfContextTesterProxy from
 * OutOfContextServiceProxy.
 */
public interface OutOfContextTester extends IInterface {
  void testOutOfContext(String url, ObjectWrapper hiddenWebView, ObjectWrapper overlayFrame);
}
