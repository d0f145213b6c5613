/*
 * Binder interface with one call taking a URL and two frames.
 */
package app.ads.client;

import android.os.IInterface;

import app.ads.AdFrame;

public interface OutOfContextTester extends IInterface {
  void testOutOfContext(String url, AdFrame hiddenWebView, AdFrame overlayFrame);
}
