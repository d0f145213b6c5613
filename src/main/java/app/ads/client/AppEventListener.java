package app.ads.client;

import android.os.IInterface;

/** Hears the app events an ad sends (IAppEventListener). */
public interface AppEventListener extends IInterface {
    void onAppEvent(String name, String data);
}
