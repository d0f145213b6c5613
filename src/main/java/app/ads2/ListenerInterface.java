/*
 * Declares, as an Android IInterface, three calls on an ad frame: register a listener, check the
 * frame against a package name and domain, and attach a handler with options.
 */
package app.ads2;

import android.os.IInterface;

import app.ads.AdFrame;
import ads.handler.HandlerOptions;

public interface ListenerInterface extends IInterface {
    public void registerListener(AdFrame frame);

    public boolean canHandle(AdFrame frame, String packageName, String domain);

    public boolean attachHandler(AdFrame windowDecorView, HandlerOptions options);
}
